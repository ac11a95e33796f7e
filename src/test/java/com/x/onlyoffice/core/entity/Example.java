/*
 * Runs the module's entities outside the platform. entityClassNames scans for the entity classes,
 * open builds an OpenJPA factory over them on in-memory H2, and main persists one of each in a
 * single transaction and reads them back through a second entity manager. EntityJobsTest calls the
 * first two directly and matches the lines main prints, so that output format is part of what the
 * test expects.
 */
package com.x.onlyoffice.core.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.persistence.criteria.CriteriaBuilder;
import javax.persistence.criteria.CriteriaQuery;
import javax.persistence.criteria.Root;

import com.x.base.core.entity.SliceJpaObject;
import com.x.base.core.entity.annotation.ContainerEntity;
import com.x.base.core.project.annotation.Module;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ScanResult;

/**
 * Does the host's part: finds the entities of the module by its descriptor, opens the unit on them
 * (H2 in memory stands in for the host's database), and in main saves one of each and reads them
 * back.
 */
public class Example {

	public static List<String> entityClassNames() {
		// The package to scan comes from the Module annotation on x_onlyoffice_core_entity.
		// Annotation info must be enabled for ClassGraph to match classes by ContainerEntity.
		Module module = x_onlyoffice_core_entity.class.getAnnotation(Module.class);
		try (ScanResult scan = new ClassGraph().enableAnnotationInfo().acceptPackages(module.packageName())
				.scan()) {
			// The names are taken before try-with-resources closes the scan result.
			return scan.getClassesWithAnnotation(ContainerEntity.class.getName()).getNames();
		}
	}

	public static EntityManagerFactory open() {
		// SliceJpaObject is named too, or the inherited columns of the unique constraints are not found.
		List<String> types = new ArrayList<>(entityClassNames());
		types.add(SliceJpaObject.class.getName());
		Map<String, String> properties = new HashMap<>();
		// Types is a semicolon-separated list of class names, giving for example
		// jpa(Types=com.x.onlyoffice.core.entity.Record;...;com.x.base.core.entity.SliceJpaObject).
		properties.put("openjpa.MetaDataFactory", "jpa(Types=" + String.join(";", types) + ")");
		properties.put("openjpa.ConnectionDriverName", "org.h2.Driver");
		// DB_CLOSE_DELAY=-1 keeps the in-memory database alive for the life of the JVM. Rows
		// therefore survive between entity managers, and between factories opened on this URL, as
		// when the test calls main.
		properties.put("openjpa.ConnectionURL", "jdbc:h2:mem:onlyoffice;DB_CLOSE_DELAY=-1");
		// buildSchema creates missing tables, columns and constraints when the unit starts.
		properties.put("openjpa.jdbc.SynchronizeMappings", "buildSchema");
		properties.put("openjpa.Log", "DefaultLevel=WARN");
		return Persistence.createEntityManagerFactory("onlyoffice", properties);
	}

	public static void main(String[] args) throws Exception {
		EntityManagerFactory emf = open();
		EntityManager em = emf.createEntityManager();
		Record record = new Record();
		record.setFileName("周报.docx");
		record.setFileType("docx");
		record.setFileModel("edit");
		record.setFileSize("24576");
		record.setFileVersion("1");
		record.setFileToken("token-1");
		record.setKey("key-1");
		record.setFilePath("/onlyoffice/周报.docx");
		record.setStatus("0");
		record.setCreator("张三");
		record.setTenantId(1);
		record.setReadList(Arrays.asList("张三", "李四"));
		record.setWriteList(Arrays.asList("张三"));
		Template template = new Template();
		template.setName("合同模板");
		template.setFileType("docx");
		template.setFileCreator("张三");
		template.setFileProperty("public");
		template.setTenantId(1);
		Callback callback = new Callback();
		// record.getId() is already set because ids are assigned at construction, so these links
		// hold before anything is persisted.
		callback.setFileId(record.getId());
		callback.setStatus("2");
		callback.setUserId("张三");
		callback.setAction("save");
		callback.setIndexTxtPath("/onlyoffice/index.txt");
		callback.setTenantId(1);
		RecordVisit visit = new RecordVisit();
		visit.setFileId(record.getId());
		visit.setToken("token-1");
		visit.setUserId("李四");
		visit.setStatus("1");
		RecordHistory history = new RecordHistory();
		history.setIdRecord(record.getId());
		history.setUser("张三");
		history.setVersion(1);
		RecordReadLog readLog = new RecordReadLog();
		readLog.setIdRecord(record.getId());
		readLog.setReader("李四");
		readLog.setIp("127.0.0.1");
		RMI rmi = new RMI();
		rmi.setIp("127.0.0.1");
		rmi.setPort("1099");
		rmi.setTime(0);
		rmi.setStatus("ready");
		List<SliceJpaObject> saved = Arrays.asList(record, template, callback, visit, history, readLog, rmi);
		em.getTransaction().begin();
		saved.forEach(em::persist);
		em.getTransaction().commit();
		em.close();

		// A fresh entity manager, so the objects found are not the instances persisted through the
		// closed one.
		em = emf.createEntityManager();
		for (SliceJpaObject o : saved) {
			SliceJpaObject found = em.find(o.getClass(), o.getId());
			// EntityJobsTest matches this line as the simple class name, a space, the id, then
			// "read back".
			System.out.println(o.getClass().getSimpleName() + " " + found.getId() + " read back");
		}
		Record read = em.find(Record.class, record.getId());
		System.out.println("Record " + read.getFileName() + " key " + read.getKey() + " readList "
				+ read.getReadList() + " writeList " + read.getWriteList());
		CriteriaBuilder cb = em.getCriteriaBuilder();
		CriteriaQuery<Record> cq = cb.createQuery(Record.class);
		Root<Record> root = cq.from(Record.class);
		// Selects records whose readList contains 李四; the test expects the line printed for
		// 周报.docx.
		cq.select(root).where(cb.isMember("李四", root.get(Record_.readList)));
		for (Record r : em.createQuery(cq).getResultList()) {
			System.out.println("readList has 李四: " + r.getFileName() + " " + r.getId());
		}
		em.close();
		emf.close();
	}
}
