/*
 * Static JPA metamodel for RecordVisit, giving Criteria queries typed String attributes for id,
 * userId, token, fileId and status; the provider assigns these volatile fields when the
 * persistence unit starts.
 */
package com.x.onlyoffice.core.entity;

import com.x.base.core.entity.SliceJpaObject_;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(RecordVisit.class)
public class RecordVisit_ extends SliceJpaObject_ {
    public static volatile SingularAttribute<RecordVisit, String> id;
    public static volatile SingularAttribute<RecordVisit, String> userId;
    public static volatile SingularAttribute<RecordVisit, String> token;
    public static volatile SingularAttribute<RecordVisit, String> fileId;
    public static volatile SingularAttribute<RecordVisit, String> status;
}
