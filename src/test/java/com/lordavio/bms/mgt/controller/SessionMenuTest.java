/*
 * Before each test, this class makes a menu root, an org under a parent org, and a user in that
 * org. It adds six children under the root and grants them in different ways. The tests read the
 * menu texts that the session tree shows under the root. Menus get rising weights from the weight
 * counter, and the expected lists are in that creation order.
 */
package com.lordavio.bms.mgt.controller;

import static org.junit.Assert.assertEquals;

import com.jayway.jsonpath.JsonPath;
import com.lordavio.bms.mgt.WebTest;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/**
 * The session menu tree, and the permission rule under it: admin sees all; others by the A0 and
 * A1 rows on the user, the user's orgs upward, and the roles linked to either.
 */
public class SessionMenuTest extends WebTest {

	/**
	 * root is both the parent that menu() uses and the root of the tree that is read; one test
	 * moves it.
	 */
	private String root;
	private String orgId;
	private String userId;
	/**
	 * Each call to menu() raises the counter, so later menus get a higher weight.
	 */
	private int weight;

	private String menu(String name) throws Exception {
		return callRead(json("/sysmenu/add", "{\"menuName\":\"" + name + "\",\"menuParent\":" + root + ",\"menuWeight\":" + (++weight) + "}"), "$.menuId");
	}

	/**
	 * checkedIds is a comma list of menu ids for one object and pType.
	 */
	private void permit(String objType, String objId, String pType, String menuId) throws Exception {
		call(post("/permission/add", "pObjType", objType, "pObjId", objId, "pType", pType, "checkedIds", menuId));
	}

	/**
	 * The role key is unique plus objType, which gives one role per link type in each test.
	 */
	private String role(String objType, String objId) throws Exception {
		String roleId = callRead(post("/sysrole/add", "roleKey", unique + objType), "$.roleId");
		call(json("/sysroleobj/add", "{\"roleId\":" + roleId + ",\"objType\":\"" + objType + "\",\"objId\":" + objId + "}"));
		return roleId;
	}

	private List<String> visibleMenus() throws Exception {
		return JsonPath.read(call(post("/sysmenu/menusessiontree", "rootMenuId", root)), "$.data[*].text");
	}

	@Before
	public void userInAnOrgUnderAnOrg() throws Exception {
		root = callRead(json("/sysmenu/add", "{\"menuName\":\"root\",\"menuParent\":1,\"menuWeight\":1}"), "$.menuId");
		String parentOrg = callRead(json("/sysorg/add", "{\"orgCode\":\"p\",\"orgParent\":1,\"orgNumber\":1}"), "$.orgId");
		orgId = callRead(json("/sysorg/add", "{\"orgCode\":\"o\",\"orgParent\":" + parentOrg + ",\"orgNumber\":1}"), "$.orgId");
		userId = addUser(unique, orgId, "US00");

		String userGrant = menu("userGrant");
		permit("G", parentOrg, "A0", menu("parentOrgGrant"));
		permit("R", role("U", userId), "A0", menu("userRoleGrant"));
		permit("R", role("G", orgId), "A0", menu("orgRoleGrant"));
		// This menu is granted by the user's A0 row below but denied by the org's A1 row, so the
		// user must not see it. noRow has no row at all.
		String denied = menu("grantThenDeny");
		permit("U", userId, "A0", userGrant + "," + denied);
		permit("G", orgId, "A1", denied);
		menu("noRow");
	}

	@Test
	public void adminSeesEveryChild() throws Exception {
		// All six children count, including the denied one and the one with no row.
		assertEquals(6, visibleMenus().size());
	}

	@Test
	public void userSeesWhatItsRowsGrantLessWhatTheyDeny() throws Exception {
		login(unique, "888888");
		assertEquals(Arrays.asList("userGrant", "parentOrgGrant", "userRoleGrant", "orgRoleGrant"), visibleMenus());
	}

	@Test
	public void aChildIsShownUnderItsPermittedParentOnly() throws Exception {
		String parent = menu("parent");
		// Moving root makes the next menus children of parent and makes parent the root of the
		// tree that is read. hidden gets no row.
		root = parent;
		String shown = menu("shown");
		menu("hidden");
		permit("U", userId, "A0", parent + "," + shown);
		login(unique, "888888");
		assertEquals(Arrays.asList("shown"), visibleMenus());
	}
}
