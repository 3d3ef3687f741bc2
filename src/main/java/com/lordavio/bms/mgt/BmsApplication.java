/*
 * Starts the Spring Boot application and registers as MyBatis mappers the interfaces found in the
 * two mapper packages.
 */
package com.lordavio.bms.mgt;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

import tk.mybatis.spring.annotation.MapperScan;

@SpringBootApplication
@MapperScan(basePackages = {"com.lordavio.bms.mgt.mybatis.mapper", "com.lordavio.bms.mgt.component.mybatis.mapper"})
public class BmsApplication {

	public static void main(String[] args) {
		SpringApplication.run(BmsApplication.class, args);
	}
}
