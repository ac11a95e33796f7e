/*
 * Holds the table name for each entity in this module, with one nested class per entity and a
 * single table constant in each. Entity classes read these constants when they declare their
 * mapping; RMI, for example, sets its TABLE from RMI.table.
 */
package com.x.onlyoffice.core.entity;

import com.x.base.core.entity.AbstractPersistenceProperties;

public final class PersistenceProperties extends AbstractPersistenceProperties {

	public static class Record {
		public static final String table = "ONLYOFFICE_RECORD";
	}

	public static class RecordReadLog {
		public static final String table = "ONLYOFFICE_RECORDREADLOG";
	}
	
	public static class RecordACL {
		public static final String table = "ONLYOFFICE_RECORDACL";
	}
	
	public static class Template {
		public static final String table = "ONLYOFFICE_TEMPLATE";
	}

	public static class RMI {
		public static final String table = "ONLYOFFICE_RMI";
	}

	public static class CallBack {
		public static final String table = "ONLYOFFICE_CALLBACK";
	}

	public static class RecordVisit {
		public static final String table = "ONLYOFFICE_RECORDVISIT";
	}
	
	public static class RecordHistory {
		public static final String table = "ONLYOFFICE_RECORDHISTORY";
	}
}
