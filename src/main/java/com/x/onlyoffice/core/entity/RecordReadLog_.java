/*
 * Static JPA metamodel for RecordReadLog, whose attributes the JPA provider fills at startup so
 * Criteria queries can reference id, reader, ip and idRecord with type checking.
 */
package com.x.onlyoffice.core.entity;

import com.x.base.core.entity.SliceJpaObject_;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(RecordReadLog.class)
public class RecordReadLog_ extends SliceJpaObject_ {
    public static volatile SingularAttribute<RecordReadLog, String> id;
    public static volatile SingularAttribute<RecordReadLog, String> reader;
    public static volatile SingularAttribute<RecordReadLog, String> ip;
    public static volatile SingularAttribute<RecordReadLog, String> idRecord;
}
