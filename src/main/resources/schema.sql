CREATE TABLE IF NOT EXISTS sys_menu (
  menu_id BIGINT AUTO_INCREMENT PRIMARY KEY,
  menu_name VARCHAR(100),
  menu_parent BIGINT,
  menu_weight INT,
  menu_icon VARCHAR(100)
);

CREATE TABLE IF NOT EXISTS sys_org (
  org_id BIGINT AUTO_INCREMENT PRIMARY KEY,
  org_code VARCHAR(50),
  org_name VARCHAR(100),
  org_parent BIGINT,
  org_number INT
);

CREATE TABLE IF NOT EXISTS sys_user (
  user_id BIGINT AUTO_INCREMENT PRIMARY KEY,
  user_code VARCHAR(50),
  user_name VARCHAR(100),
  login_name VARCHAR(50),
  password VARCHAR(100),
  org_id BIGINT,
  status VARCHAR(10)
);

CREATE TABLE IF NOT EXISTS sys_role (
  role_id BIGINT AUTO_INCREMENT PRIMARY KEY,
  role_key VARCHAR(50)
);

CREATE TABLE IF NOT EXISTS sys_role_obj (
  role_obj_id BIGINT AUTO_INCREMENT PRIMARY KEY,
  role_id BIGINT,
  obj_type VARCHAR(10),
  obj_id BIGINT
);

CREATE TABLE IF NOT EXISTS sys_permission (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  menu_id BIGINT,
  p_obj_id BIGINT,
  p_obj_type VARCHAR(10),
  p_type VARCHAR(10)
);

CREATE TABLE IF NOT EXISTS sys_wordbook (
  wb_id BIGINT AUTO_INCREMENT PRIMARY KEY,
  wb_key VARCHAR(50),
  wb_name VARCHAR(100),
  wb_desc VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS sys_wordbook_item (
  wbi_id BIGINT AUTO_INCREMENT PRIMARY KEY,
  wb_id BIGINT,
  wbi_key VARCHAR(50),
  wbi_value VARCHAR(255),
  wbi_desc VARCHAR(255),
  wbi_weight INT
);

CREATE TABLE IF NOT EXISTS com_query (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  query_key VARCHAR(100),
  title VARCHAR(100),
  remark VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS com_query_config (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  query_id BIGINT,
  load_js VARCHAR(255),
  load_css VARCHAR(255),
  width VARCHAR(20),
  height VARCHAR(20),
  is_page VARCHAR(1),
  page_size INT,
  query_width VARCHAR(20),
  query_height VARCHAR(20),
  query_columns INT,
  fetch_data_url VARCHAR(255),
  fetch_sql TEXT,
  count_sql TEXT,
  layout VARCHAR(255),
  is_export_excel VARCHAR(1),
  is_export_setting VARCHAR(1),
  is_check_box VARCHAR(1)
);

CREATE TABLE IF NOT EXISTS com_query_search_item (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  query_id BIGINT,
  weight INT
);

CREATE TABLE IF NOT EXISTS com_query_result_item (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  query_id BIGINT,
  label VARCHAR(100),
  field VARCHAR(100),
  weight INT
);

CREATE TABLE IF NOT EXISTS com_query_export_scheme (
  id BIGINT AUTO_INCREMENT PRIMARY KEY,
  user_id BIGINT,
  query_id BIGINT,
  fields VARCHAR(1000)
);

CREATE TABLE IF NOT EXISTS data_category (
  dc_id BIGINT AUTO_INCREMENT PRIMARY KEY,
  dc_parent BIGINT,
  dc_flag VARCHAR(50)
);

INSERT IGNORE INTO sys_org (org_id, org_code, org_name, org_parent, org_number) VALUES (1, 'ROOT', 'ROOT', NULL, 1);
INSERT IGNORE INTO sys_menu (menu_id, menu_name, menu_parent, menu_weight, menu_icon) VALUES (1, 'ROOT', NULL, 1, NULL);
INSERT IGNORE INTO sys_user (user_id, user_code, user_name, login_name, password, org_id, status)
  VALUES (1, 'admin', 'admin', 'admin', 'ISGMyneATSuhkiwz4BURBQ==', 1, 'US00');
