/*
 * Checks the module's entities against a real OpenJPA unit on in-memory H2. It verifies that the
 * right classes are found, enhanced and mapped, and that each kind saves and is found again by the
 * fields it is queried on. It also checks that detached and serialized objects merge back, and
 * that the required-field check refuses empty values on insert and on update. One factory serves
 * every test and the database is shared, so each test uses values no other test writes and counts
 * only its own rows. The helpers save, find and read open and close their own entity manager, so
 * what they return is detached.
 */
package com.x.onlyoffice.core.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BiFunction;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Predicate;
import javax.persistence.criteria.Root;

import org.apache.openjpa.enhance.PersistenceCapable;
import org.apache.openjpa.persistence.OpenJPAPersistence;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.x.base.core.entity.SliceJpaObject;

public class EntityJobsTest {

	private static EntityManagerFactory emf;

	@BeforeClass
	public static void open() {
		emf = Example.open();
	}

	@AfterClass
	public static void close() {
		emf.close();
	}

	/**
	 * Persists all objects in one transaction. If persist or commit throws, the finally block
	 * rolls back a still-active transaction and the exception reaches the caller, which
	 * assertRefused relies on.
	 */
	private static void save(SliceJpaObject... objects) {
		EntityManager em = emf.createEntityManager();
		try {
			em.getTransaction().begin();
			Arrays.stream(objects).forEach(em::persist);
			em.getTransaction().commit();
		} finally {
			if (em.getTransaction().isActive()) {
				em.getTransaction().rollback();
			}
			em.close();
		}
	}

	/**
	 * Runs a criteria query on cls with the predicate built by where, for example (cb, root) ->
	 * cb.equal(root.get(Template_.name), "x"). The result list is taken before the entity manager
	 * closes.
	 */
	private static <T> List<T> find(Class<T> cls, BiFunction<CriteriaBuilder, Root<T>, Predicate> where) {
		EntityManager em = emf.createEntityManager();
		try {
			CriteriaBuilder cb = em.getCriteriaBuilder();
			CriteriaQuery<T> cq = cb.createQuery(cls);
			Root<T> root = cq.from(cls);
			return em.createQuery(cq.select(root).where(where.apply(cb, root))).getResultList();
		} finally {
			em.close();
		}
	}

	/**
	 * Returns null when no row has that id, which assertRefused checks after a refused save.
	 */
	private static <T extends SliceJpaObject> T read(Class<T> cls, String id) {
		EntityManager em = emf.createEntityManager();
		try {
			return em.find(cls, id);
		} finally {
			em.close();
		}
	}

	@Test
	public void moduleIsLoadedWithItsEnhancedEntitiesAndTables() throws Exception {
		// Both sides are compared as sets, so the scan must yield exactly these seven classes, no
		// more and no fewer.
		List<String> names = Example.entityClassNames();
		assertEquals(new HashSet<>(Arrays.asList(Record.class.getName(), Template.class.getName(),
				Callback.class.getName(), RecordVisit.class.getName(), RecordHistory.class.getName(),
				RecordReadLog.class.getName(), RMI.class.getName())), new HashSet<>(names));
		for (String name : names) {
			// OpenJPA-enhanced classes implement PersistenceCapable, so this fails for any entity
			// that was not enhanced.
			assertTrue(name, PersistenceCapable.class.isAssignableFrom(Class.forName(name)));
		}
		EntityManager em = emf.createEntityManager();
		try {
			Connection connection = (Connection) OpenJPAPersistence.cast(em).getConnection();
			Set<String> tables = new HashSet<>();
			// Only tables matching ONLYOFFICE_% are gathered, so every table constant checked
			// below must begin with that prefix in the case H2 reports.
			try (ResultSet rs = connection.getMetaData().getTables(null, null, "ONLYOFFICE_%", null)) {
				while (rs.next()) {
					tables.add(rs.getString("TABLE_NAME"));
				}
			}
			for (String table : Arrays.asList(PersistenceProperties.Record.table, PersistenceProperties.Template.table,
					PersistenceProperties.CallBack.table, PersistenceProperties.RecordVisit.table,
					PersistenceProperties.RecordHistory.table, PersistenceProperties.RecordReadLog.table,
					PersistenceProperties.RMI.table)) {
				assertTrue(table, tables.contains(table));
				try (ResultSet rs = connection.getMetaData().getColumns(null, null, table, null)) {
					while (rs.next()) {
						// Every column, inherited ones included, must carry the x prefix, which H2
						// reports in upper case.
						assertTrue(rs.getString("COLUMN_NAME"), rs.getString("COLUMN_NAME").startsWith("X"));
					}
				}
				PreparedStatement statement = connection.prepareStatement(
						"select count(*) from INFORMATION_SCHEMA.TABLE_CONSTRAINTS where CONSTRAINT_NAME = ? and CONSTRAINT_TYPE = ?");
				// The unique constraint declared in each @Table must exist exactly once under
				// table + "_DUC".
				statement.setString(1, table + "_DUC");
				statement.setString(2, "UNIQUE");
				try (ResultSet rs = statement.executeQuery()) {
					rs.next();
					assertEquals(table, 1, rs.getInt(1));
				}
			}
		} finally {
			em.close();
		}
	}

	@Test
	public void recordIsSavedWithItsListsAndFoundByKeyAndReader() {
		Record record = new Record();
		record.setFileName("a.docx");
		record.setKey("record-key");
		record.setTenantId(7);
		record.setReadList(Arrays.asList("reader-1", "reader-2"));
		record.setWriteList(Arrays.asList("writer-1"));
		save(record);
		EntityManager em = emf.createEntityManager();
		try {
			Record read = em.find(Record.class, record.getId());
			assertEquals("a.docx", read.getFileName());
			assertEquals(Integer.valueOf(7), read.getTenantId());
			// readList is compared as a set because its row order is not asserted. writeList has a
			// single element, so its order cannot differ.
			assertEquals(new HashSet<>(Arrays.asList("reader-1", "reader-2")), new HashSet<>(read.getReadList()));
			assertEquals(Arrays.asList("writer-1"), read.getWriteList());
		} finally {
			em.close();
		}
		assertEquals(1, find(Record.class, (cb, root) -> cb.and(cb.equal(root.get(Record_.key), "record-key"),
				cb.isMember("reader-2", root.get(Record_.readList)))).size());
		// writer-1 is only in writeList, so a membership test on readList must find nothing, which
		// shows the two collections are kept apart.
		assertEquals(0, find(Record.class, (cb, root) -> cb.isMember("writer-1", root.get(Record_.readList))).size());
	}

	@Test
	public void templateIsFoundByTenantTypeAndName() {
		Template template = new Template();
		template.setName("template-name");
		template.setFileType("xlsx");
		template.setTenantId(3);
		save(template);
		assertEquals("xlsx", read(Template.class, template.getId()).getFileType());
		assertEquals(1, find(Template.class, (cb, root) -> cb.and(cb.equal(root.get(Template_.tenantId), 3),
				cb.equal(root.get(Template_.fileType), "xlsx"), cb.equal(root.get(Template_.name), "template-name")))
						.size());
	}

	@Test
	public void callbackIsFoundByFileAndStatus() {
		Callback callback = new Callback();
		callback.setFileId("callback-file");
		callback.setStatus("2");
		callback.setAction("save");
		save(callback);
		assertEquals("save", read(Callback.class, callback.getId()).getAction());
		assertEquals(1, find(Callback.class, (cb, root) -> cb.and(cb.equal(root.get(Callback_.fileId), "callback-file"),
				cb.equal(root.get(Callback_.status), "2"))).size());
	}

	@Test
	public void recordVisitIsFoundByTokenAndUser() {
		RecordVisit visit = new RecordVisit();
		visit.setToken("visit-token");
		visit.setUserId("visitor");
		visit.setFileId("visit-file");
		save(visit);
		assertEquals("visit-file", read(RecordVisit.class, visit.getId()).getFileId());
		assertEquals(1, find(RecordVisit.class, (cb, root) -> cb.and(cb.equal(root.get(RecordVisit_.token), "visit-token"),
				cb.equal(root.get(RecordVisit_.userId), "visitor"))).size());
	}

	@Test
	public void recordHistoryVersionsAreFoundByRecordInOrder() {
		List<RecordHistory> versions = new ArrayList<>();
		// Saved out of order (2, 3, 1), so the ascending result 1, 2, 3 can only come from the
		// orderBy, not from insertion order.
		for (int version : new int[] { 2, 3, 1 }) {
			RecordHistory history = new RecordHistory();
			history.setIdRecord("history-record");
			history.setUser("editor");
			history.setVersion(version);
			versions.add(history);
		}
		save(versions.toArray(new SliceJpaObject[0]));
		EntityManager em = emf.createEntityManager();
		try {
			CriteriaBuilder cb = em.getCriteriaBuilder();
			CriteriaQuery<RecordHistory> cq = cb.createQuery(RecordHistory.class);
			Root<RecordHistory> root = cq.from(RecordHistory.class);
			cq.select(root).where(cb.equal(root.get(RecordHistory_.idRecord), "history-record"))
					.orderBy(cb.asc(root.get(RecordHistory_.version)));
			List<Integer> found = new ArrayList<>();
			em.createQuery(cq).getResultList().forEach(h -> found.add(h.getVersion()));
			assertEquals(Arrays.asList(1, 2, 3), found);
		} finally {
			em.close();
		}
	}

	@Test
	public void recordReadLogIsFoundByReaderOrRecord() {
		RecordReadLog log = new RecordReadLog();
		log.setReader("log-reader");
		log.setIdRecord("log-record");
		log.setIp("127.0.0.1");
		save(log);
		assertEquals("127.0.0.1", read(RecordReadLog.class, log.getId()).getIp());
		assertEquals(1, find(RecordReadLog.class, (cb, root) -> cb.equal(root.get(RecordReadLog_.reader), "log-reader")).size());
		assertEquals(1, find(RecordReadLog.class, (cb, root) -> cb.equal(root.get(RecordReadLog_.idRecord), "log-record")).size());
	}

	@Test
	public void rmiIsUpdatedAndMergedBackAfterSerialization() throws Exception {
		RMI rmi = new RMI();
		rmi.setIp("127.0.0.1");
		rmi.setPort("1099");
		rmi.setTime(0);
		rmi.setStatus("ready");
		save(rmi);
		assertEquals(1, find(RMI.class, (cb, root) -> cb.equal(root.get(RMI_.id), rmi.getId())).size());

		EntityManager em = emf.createEntityManager();
		em.getTransaction().begin();
		RMI managed = em.find(RMI.class, rmi.getId());
		assertEquals("1099", managed.getPort());
		// A change to a managed entity is written at commit without any merge call; time goes from
		// 0 to 1.
		managed.setTime(managed.getTime() + 1);
		em.getTransaction().commit();
		em.close();
		assertEquals(Integer.valueOf(1), read(RMI.class, rmi.getId()).getTime());

		// read returns a detached object. The serialization round trip below then yields a copy
		// that no entity manager has seen.
		RMI detached = read(RMI.class, rmi.getId());
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(detached);
		}
		RMI copy;
		try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
			copy = (RMI) in.readObject();
		}
		assertEquals("127.0.0.1", copy.getIp());
		copy.setTime(2);
		copy.setStatus("failed");
		em = emf.createEntityManager();
		em.getTransaction().begin();
		// merge finds the stored row by the copy's id and updates it: time 2 and status failed
		// replace the stored values, while the untouched port stays 1099.
		em.merge(copy);
		em.getTransaction().commit();
		em.close();
		RMI merged = read(RMI.class, rmi.getId());
		assertEquals(Integer.valueOf(2), merged.getTime());
		assertEquals("failed", merged.getStatus());
		assertEquals("1099", merged.getPort());
	}

	@Test
	public void saveWithAnEmptyRequiredFieldIsRefused() {
		RMI rmi = new RMI();
		RecordHistory history = new RecordHistory();
		// An empty string must be refused just as null is: the check counts both as empty.
		history.setUser("");
		RecordReadLog log = new RecordReadLog();
		assertRefused("ip", rmi);
		assertRefused("user", history);
		assertRefused("reader", log);

		log.setReader("reader");
		save(log);
		RecordReadLog emptied = read(RecordReadLog.class, log.getId());
		// The check must also run on update: merging an emptied reader has to fail, and the stored
		// value must stay "reader".
		emptied.setReader("");
		EntityManager em = emf.createEntityManager();
		try {
			em.getTransaction().begin();
			em.merge(emptied);
			em.getTransaction().commit();
			fail("update with an empty reader was saved");
		} catch (RuntimeException e) {
			assertNamesField(e, "reader");
		} finally {
			em.close();
		}
		assertEquals("reader", read(RecordReadLog.class, log.getId()).getReader());
	}

	private static void assertRefused(String field, SliceJpaObject object) {
		try {
			save(object);
			fail(field + " empty was saved");
		} catch (RuntimeException e) {
			assertNamesField(e, field);
		}
		// After a refused insert, nothing may be stored under the object's id.
		assertEquals(null, read(object.getClass(), object.getId()));
	}

	private static void assertNamesField(Throwable e, String field) {
		StringBuilder messages = new StringBuilder();
		// Joins the messages of the whole cause chain, since the provider may wrap the exception
		// thrown by the check. For a refused ip, the text must contain ".ip is empty".
		for (Throwable t = e; t != null; t = t.getCause()) {
			messages.append(t.getMessage());
		}
		assertTrue(messages.toString(), messages.toString().contains("." + field + " is empty"));
	}

	@Test
	public void exampleSavesAndPrintsEachEntity() throws Exception {
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Output goes to a UTF-8 buffer so the Chinese names printed by Example compare correctly,
		// and System.out is restored even if main throws.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			Example.main(new String[0]);
		} finally {
			System.setOut(stdout);
		}
		String output = printed.toString("UTF-8");
		for (String name : Arrays.asList("Record", "Template", "Callback", "RecordVisit", "RecordHistory",
				"RecordReadLog", "RMI")) {
			// (?s) lets .* cross line breaks. \b stops a name from matching the tail of a longer
			// word, and the required space after it stops Record from matching the start of
			// RecordVisit.
			assertTrue(output, output.matches("(?s).*\\b" + name + " \\S+ read back.*"));
		}
		// This line is printed only by Example's isMember query on readList.
		assertTrue(output, output.contains("readList has 李四: 周报.docx"));
	}
}
