/*
 * Runs create, read, update and delete through the system controllers for users, orgs, menus,
 * permissions, roles and role links, and reads the JSON answers by path. Each test makes its own
 * rows keyed by unique. It checks lists, trees and check trees, and checks that asking for a
 * deleted root is refused with a message that carries the id.
 */
package com.lordavio.bms.mgt.controller;

import static org.junit.Assert.assertEquals;

import com.lordavio.bms.mgt.WebTest;

import org.junit.Test;

public class SysControllersTest extends WebTest {

	@Test
	public void usersAreStoredFilteredAndRemoved() throws Exception {
		// checkLoginName reports true under the key isExits while the login name is in use.
		String userId = callRead(post("/sysuser/add", "userCode", unique, "userName", "Name " + unique,
				"loginName", unique, "password", "secret", "orgId", "1", "status", "US00"), "$.userId");
		assertEquals("true", callRead(post("/sysuser/checkLoginName", "loginName", unique), "$.isExits"));

		// The userName filter is a fragment of the stored name, Name plus unique, so it matches by
		// substring.
		String list = call(post("/sysuser/list", "page", "1", "limit", "10", "userName", "me " + unique,
				"orgId", "1", "status", "US00"));
		assertEquals("1", read(list, "$.totalCount"));
		assertEquals(userId, read(list, "$.userList[0].userId"));
		// The password comes back in its stored form, not as the plain secret that was sent.
		assertEquals("Xr3iwEcK8GOQv6kT6hwscZ==", read(list, "$.userList[0].password"));
		// The same login name with status US01 finds no rows while the user is US00.
		assertEquals("0", callRead(post("/sysuser/list", "page", "1", "limit", "10", "loginName", unique,
				"status", "US01"), "$.totalCount"));

		// The update sends no password and moves the status to US01; the list below has no status
		// filter, so it still finds the renamed user.
		call(post("/sysuser/update", "userId", userId, "userCode", unique, "userName", "Renamed",
				"loginName", unique, "orgId", "1", "status", "US01"));
		assertEquals("Renamed", callRead(post("/sysuser/list", "page", "1", "limit", "10", "loginName", unique),
				"$.userList[0].userName"));

		call(json("/sysuser/delete", "{\"userId\":" + userId + "}"));
		assertEquals("false", callRead(post("/sysuser/checkLoginName", "loginName", unique), "$.isExits"));
	}

	@Test
	public void orgTreesHoldSubOrgsThenUsers() throws Exception {
		String orgId = callRead(json("/sysorg/add",
				"{\"orgCode\":\"" + unique + "\",\"orgName\":\"" + unique + "\",\"orgParent\":1,\"orgNumber\":1}"), "$.orgId");
		String childId = callRead(json("/sysorg/add",
				"{\"orgCode\":\"c\",\"orgName\":\"child\",\"orgParent\":" + orgId + ",\"orgNumber\":1}"), "$.orgId");
		call(post("/sysuser/add", "userCode", unique, "userName", unique, "loginName", unique, "password", "x",
				"orgId", orgId, "status", "US00"));
		// The update renames the org and keeps its parent.
		call(json("/sysorg/update", "{\"orgId\":" + orgId + ",\"orgCode\":\"" + unique
				+ "\",\"orgName\":\"renamed\",\"orgParent\":1,\"orgNumber\":1}"));

		// The org itself is the tree's root at $[0], and its sub-org is found under children by
		// id.
		String tree = call(post("/sysorg/orgtree", "rootOrgId", orgId));
		assertEquals("renamed", read(tree, "$[0].text"));
		assertEquals(childId, read(tree, "$[0].children[0].id"));
		assertEquals("child", callRead(post("/sysorg/orgselecttree", "rootOrgId", orgId), "$[0].children[0].text"));

		// With checkMode GU, org ids are prefixed with G and sub-orgs come before users. A user
		// node has type U and starts unchecked.
		String checkTree = call(post("/sysorg/orgUserCheckTree", "rootOrgId", orgId, "checkMode", "GU"));
		assertEquals("G" + orgId, read(checkTree, "$[0].id"));
		assertEquals("G" + childId, read(checkTree, "$[0].children[0].id"));
		assertEquals(unique, read(checkTree, "$[0].children[1].text"));
		assertEquals("U", read(checkTree, "$[0].children[1].type"));
		assertEquals("false", read(checkTree, "$[0].children[1].checked"));

		call(json("/sysorg/delete", "{\"orgId\":" + childId + "}"));
		// With its only sub-org gone the org is a leaf, so its user does not count as a child in
		// orgtree.
		assertEquals("true", callRead(post("/sysorg/orgtree", "rootOrgId", orgId), "$[0].leaf"));
		// Both trees refuse a deleted root with the same text the menu trees use, with the id in
		// brackets.
		assertRefused(post("/sysorg/orgtree", "rootOrgId", childId), "菜单ID[" + childId + "]不存在");
		assertRefused(post("/sysorg/orgUserCheckTree", "rootOrgId", childId), "菜单ID[" + childId + "]不存在");
	}

	@Test
	public void menuTreesFollowWeightAndCheckedIds() throws Exception {
		String menuId = callRead(json("/sysmenu/add", "{\"menuName\":\"" + unique + "\",\"menuParent\":1,\"menuWeight\":1}"), "$.menuId");
		String heavy = callRead(json("/sysmenu/add", "{\"menuName\":\"heavy\",\"menuParent\":" + menuId + ",\"menuWeight\":9}"), "$.menuId");
		String light = callRead(json("/sysmenu/add", "{\"menuName\":\"light\",\"menuParent\":" + menuId + ",\"menuWeight\":2}"), "$.menuId");
		// heavy moves to weight 1, below light's 2, so it comes first; children sort by ascending
		// weight.
		call(json("/sysmenu/update", "{\"menuId\":" + heavy + ",\"menuName\":\"heavy\",\"menuParent\":" + menuId + ",\"menuWeight\":1}"));

		String tree = call(post("/sysmenu/menutree", "rootMenuId", menuId));
		assertEquals(heavy, read(tree, "$[0].children[0].menuId"));
		assertEquals(light, read(tree, "$[0].children[1].menuId"));

		// A node is checked when its id is in checkedIds, which here holds root and light but not
		// heavy.
		String checkTree = call(post("/sysmenu/menuCheckTree", "rootMenuId", menuId, "checkedIds", light + "," + menuId));
		assertEquals("true", read(checkTree, "$[0].checked"));
		assertEquals("false", read(checkTree, "$[0].children[0].checked"));
		assertEquals("true", read(checkTree, "$[0].children[1].checked"));

		// Children are deleted before their parent.
		for (String id : new String[] { heavy, light, menuId }) {
			call(json("/sysmenu/delete", "{\"menuId\":" + id + "}"));
		}
		assertRefused(post("/sysmenu/menutree", "rootMenuId", menuId), "菜单ID[" + menuId + "]不存在");
		assertRefused(post("/sysmenu/menuCheckTree", "rootMenuId", menuId, "checkedIds", ""), "菜单ID[" + menuId + "]不存在");
	}

	@Test
	public void permissionsAreReplacedPerObjectAndType() throws Exception {
		// A nanoTime number below one billion keeps this object id apart from rows left by earlier
		// runs.
		String objId = String.valueOf(System.nanoTime() % 1000000000);
		call(post("/permission/add", "pObjType", "U", "pObjId", objId, "pType", "A0", "checkedIds", "3,4"));
		call(post("/permission/add", "pObjType", "U", "pObjId", objId, "pType", "A1", "checkedIds", "5"));
		// A second A0 add replaces 3,4 rather than adding to it, while the A1 set stays. Sets are
		// kept per object type, object id and permission type.
		call(post("/permission/add", "pObjType", "U", "pObjId", objId, "pType", "A0", "checkedIds", "7,8"));
		assertEquals("7,8", callRead(post("/permission/checkedMenu", "pObjType", "U", "pObjId", objId, "pType", "A0"), "$.checkedIds"));
		assertEquals("5", callRead(post("/permission/checkedMenu", "pObjType", "U", "pObjId", objId, "pType", "A1"), "$.checkedIds"));
		// An object with no rows answers an empty string.
		assertEquals("", callRead(post("/permission/checkedMenu", "pObjType", "G", "pObjId", objId, "pType", "A0"), "$.checkedIds"));

		// An empty checkedIds clears the A0 set.
		call(post("/permission/add", "pObjType", "U", "pObjId", objId, "pType", "A0", "checkedIds", ""));
		assertEquals("", callRead(post("/permission/checkedMenu", "pObjType", "U", "pObjId", objId, "pType", "A0"), "$.checkedIds"));
	}

	@Test
	public void rolesAndTheirLinks() throws Exception {
		// The count is compared with one taken first, because other roles may already exist.
		long before = Long.parseLong(callRead(post("/sysrole/list", "page", "1", "limit", "1"), "$.totalCount"));
		String roleId = callRead(post("/sysrole/add", "roleKey", unique), "$.roleId");
		assertEquals(String.valueOf(before + 1), callRead(post("/sysrole/list", "page", "1", "limit", "1"), "$.totalCount"));
		call(json("/sysrole/update", "{\"roleId\":" + roleId + ",\"roleKey\":\"" + unique + "x\"}"));

		String userLink = callRead(json("/sysroleobj/add", "{\"roleId\":" + roleId + ",\"objType\":\"U\",\"objId\":1}"), "$.roleObjId");
		call(json("/sysroleobj/add", "{\"roleId\":" + roleId + ",\"objType\":\"G\",\"objId\":1}"));
		// listbykey finds the links by the renamed key; both the U link and the G link count.
		assertEquals("2", callRead(post("/sysroleobj/listbykey", "roleKey", unique + "x"), "$.roleObjList.length()"));
		call(json("/sysroleobj/delete", "{\"roleObjId\":" + userLink + "}"));
		assertEquals("G", callRead(post("/sysroleobj/list", "roleId", roleId), "$.roleObjList[0].objType"));

		// Deleting the role also removes its remaining G link.
		call(json("/sysrole/delete", "{\"roleId\":" + roleId + "}"));
		assertEquals("0", callRead(post("/sysroleobj/list", "roleId", roleId), "$.roleObjList.length()"));
		assertEquals(String.valueOf(before), callRead(post("/sysrole/list", "page", "1", "limit", "1"), "$.totalCount"));
	}
}
