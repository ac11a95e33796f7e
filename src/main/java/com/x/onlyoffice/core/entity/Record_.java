/*
 * Static JPA metamodel for the Record entity, letting Criteria queries refer to its file metadata,
 * status, creator and tenant attributes through typed fields that the JPA provider fills at
 * startup.
 */
package com.x.onlyoffice.core.entity;

import com.x.base.core.entity.SliceJpaObject_;

import javax.persistence.metamodel.ListAttribute;
import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(Record.class)
public class Record_ extends SliceJpaObject_ {
    public static volatile SingularAttribute<Record, String> id;
    public static volatile SingularAttribute<Record, String> fileName;
    public static volatile SingularAttribute<Record, String> fileType;
    public static volatile SingularAttribute<Record, String> fileModel;
    public static volatile SingularAttribute<Record, String> fileSize;
    public static volatile SingularAttribute<Record, String> fileVersion;
    public static volatile SingularAttribute<Record, String> fileToken;
    public static volatile SingularAttribute<Record, String> key;
    public static volatile SingularAttribute<Record, String> filePath;
    public static volatile SingularAttribute<Record, String> status;
    public static volatile SingularAttribute<Record, String> creator;
    /**
     * tenantId is the only Integer attribute here; the rest are Strings, fileSize included.
     */
    public static volatile SingularAttribute<Record, Integer> tenantId;
    /**
     * readList and writeList are collection-valued, so Criteria queries reach their String
     * elements through a join or isMember rather than a plain path comparison.
     */
    public static volatile ListAttribute<Record,String> readList ;
    public static volatile ListAttribute<Record,String> writeList ;
}
