/*
 * Defines a record for one app entry, with name, package, description and icon strings, plus two
 * static lists of such records shared across the whole process.
 */
package com.obmetra.globle.bra.matching;

import java.util.ArrayList;

public class linkclass {
	public static class AdData{
		/**
		 * Each field starts as an empty string, so its getter returns "" until the matching setter
		 * assigns a value.
		 */
		String app_name = "";
		String package_name = "";
		String app_desc = "";
		String app_icon = ""; 
		/**
		 * Static, so every caller sees the same list. setArrAdData replaces the reference
		 * outright, so a list obtained earlier from getArrAdData remains the old object.
		 */
		public static ArrayList<AdData> arrAdData = new ArrayList<AdData>();
		public static ArrayList<AdData> arrAdDataExit = new ArrayList<AdData>();
		public static ArrayList<AdData> getArrAdData() {
			return arrAdData;
		}
		public static ArrayList<AdData> getArrAdDataExit() {
			return arrAdDataExit;
		}
		public static void setArrAdData(ArrayList<AdData> arrAdData) {
			AdData.arrAdData = arrAdData;
		}
		public static void setArrAdDataExit(ArrayList<AdData> arrAdDataExit) {
			AdData.arrAdDataExit = arrAdDataExit;
		}
		public String getApp_desc() {
			return app_desc;
		}
		public String getApp_icon() {
			return app_icon;
		}
		public String getApp_name() {
			return app_name;
		}
		public String getPackage_name() {
			return package_name;
		}
		public void setApp_desc(String app_desc) {
			this.app_desc = app_desc;
		}
		public void setApp_icon(String app_icon) {
			this.app_icon = app_icon;
		}
		public void setApp_name(String app_name) {
			this.app_name = app_name;
		}
		public void setPackage_name(String package_name) {
			this.package_name = package_name;
		}
	}
}
