/*
 * Records one data event per row of T_DATAEVENT: the id and name of the affected data, an event
 * type stored by its enum name, a time kept as plain text and a key that must be unique across
 * rows. The integer dataId has convenience accessors that convert to and from int and BigDecimal
 * and supply defaults when it is unset. All of them read or write through getDataId() and
 * setDataId(Integer).
 */
package com.taldevia.taskmanagement.backend.domain;

import com.taldevia.applicationbackend.domain.BackendDataEventEntity;
import com.taldevia.applicationmetamodel.annotation.clazz.AnnotationGeneratedClass;
import com.taldevia.applicationmetamodel.model.entity.system.dataevent.DataEventType;

import java.math.BigDecimal;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Table;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;

// Generated entity class

@AnnotationGeneratedClass

@XmlRootElement(name = "dataEvent")

@XmlAccessorType(XmlAccessType.FIELD)

@Entity(name = "dataEvent")

@Table(name = "\"T_DATAEVENT\"")

public class DataEventEntity extends BackendDataEventEntity {


    private static final long serialVersionUID = 1L;




    @Column(name = "\"C_DATAID\"", nullable = false, unique = false)

    private Integer dataId = null;


    @Column(name = "\"C_DATANAME\"", nullable = false, unique = false)

    private String dataName = null;


    /**
     * The only column declared unique here, so two events with the same key cannot both be stored.
     */
    @Column(name = "\"C_KEY\"", nullable = false, unique = true)

    private String key = null;


    @Column(name = "\"C_TIME\"", nullable = false, unique = false)

    private String time = null;


    /**
     * Stored by constant name, so renaming a DataEventType constant makes it stop matching old
     * rows, while reordering the constants is harmless.
     */
    @Column(name = "\"C_TYPE\"", nullable = false, unique = false)

    @Enumerated(EnumType.STRING)

    private DataEventType type = null;


    public DataEventEntity() throws Exception {

        super();

    }


    @Override

    public final String getEntityName() {

        return "dataEvent";

    }


    /**
     * Unboxes dataId and falls back to the caller's default when it is null, so with dataId unset
     * getDataIdPrimitive(0) returns 0.
     */
    public int getDataIdPrimitive(int aDefaultValue) {

        Integer aValue = getDataId();

        if (aValue != null) {

            return aValue;

        }

        return aDefaultValue;

    }


    public void setDataId(int aDataId) {

        setDataId(Integer.valueOf(aDataId));

    }


    /**
     * A null BigDecimal clears the id; otherwise intValue drops any fraction, so 12.7 is stored as
     * 12, and values beyond the int range keep only their low 32 bits.
     */
    public void setDataId(BigDecimal aDataId) {

        if (aDataId != null) {

            setDataId(aDataId.intValue());

        } else {

            setDataId((Integer)null);

        }

    }


    public BigDecimal getDataIdBigDecimal() {

        Integer aDataId = getDataId();

        if (aDataId != null) {

            return BigDecimal.valueOf(aDataId.intValue());

        }

        return null;

    }


    /**
     * Same lookup as the one-argument form, but an unset id yields
     * BigDecimal.valueOf(aDefaultValue) instead of null.
     */
    public BigDecimal getDataIdBigDecimal(int aDefaultValue) {

        Integer aDataId = getDataId();

        if (aDataId != null) {

            return BigDecimal.valueOf(aDataId.intValue());

        }

        return BigDecimal.valueOf(aDefaultValue);

    }


    public void setDataId(Integer aDataId) {

        this.dataId = aDataId;

    }


    public Integer getDataId() {

        return this.dataId;

    }


    public void setDataName(String aDataName) {

        this.dataName = aDataName;

    }


    public String getDataName() {

        return this.dataName;

    }


    public void setKey(String aKey) {

        this.key = aKey;

    }


    public String getKey() {

        return this.key;

    }


    public void setTime(String aTime) {

        this.time = aTime;

    }


    public String getTime() {

        return this.time;

    }


    public DataEventType getType() {

        return this.type;

    }


    public void setType(DataEventType aType) {

        this.type = aType;

    }


}
