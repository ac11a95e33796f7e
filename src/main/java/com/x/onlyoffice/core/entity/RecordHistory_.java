/*
 * JPA static metamodel for RecordHistory, whose static attributes the persistence provider fills
 * so criteria queries can refer to id, user, idRecord and version with type checking.
 */
package com.x.onlyoffice.core.entity;

import com.x.base.core.entity.SliceJpaObject_;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(RecordHistory.class)
public class RecordHistory_ extends SliceJpaObject_ {
    public static volatile SingularAttribute<RecordHistory, String> id;
    public static volatile SingularAttribute<RecordHistory, String> user;
    public static volatile SingularAttribute<RecordHistory, String> idRecord;
    public static volatile SingularAttribute<RecordHistory, Integer> version;
}
