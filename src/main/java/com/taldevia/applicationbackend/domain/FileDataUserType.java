/*
 * Maps a FileData value onto two columns, the extension as a string and the content as a blob, so
 * Hibernate can read, write, compare and cache it. Property index 0 is the extension and index 1
 * the content, and getPropertyNames, getPropertyTypes, getPropertyValue and both nullSafe methods
 * all keep that order. Because the type reports itself immutable, copying, caching and merging
 * hand back the same object rather than building a new one.
 */
package com.taldevia.applicationbackend.domain;

import com.taldevia.datatype.filedata.FileData;

import java.io.Serializable;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Objects;

import org.hibernate.engine.spi.SharedSessionContractImplementor;
import org.hibernate.type.MaterializedBlobType;
import org.hibernate.type.StringType;
import org.hibernate.type.Type;
import org.hibernate.usertype.CompositeUserType;

/**
 * Stores a <code>FileData</code> in two columns: the extension, then the content.
 * A <code>FileData</code> is not changed once made, so it is copied as it is.
 */
public class FileDataUserType implements CompositeUserType {

	@Override
	public String[] getPropertyNames() {
		return new String[] { "extension", "data" };
	}

	@Override
	public Type[] getPropertyTypes() {
		return new Type[] { StringType.INSTANCE, MaterializedBlobType.INSTANCE };
	}

	@Override
	public Object getPropertyValue(Object aComponent, int aProperty) {
		FileData aFile = (FileData) aComponent;
		// Any index other than 0 yields the content, so index 1 and any out-of-range index both
		// give the byte array.
		return aProperty == 0 ? aFile.getExtension() : aFile.getData();
	}

	@Override
	public void setPropertyValue(Object aComponent, int aProperty, Object aValue) {
		throw new UnsupportedOperationException("A FileData is not changed once made");
	}

	@Override
	public Class<?> returnedClass() {
		return FileData.class;
	}

	@Override
	public boolean equals(Object aValue, Object anOtherValue) {
		if (aValue == null || anOtherValue == null)
			return aValue == anOtherValue;
		FileData aFile = (FileData) aValue;
		FileData anOtherFile = (FileData) anOtherValue;
		// Contents are compared byte by byte, not by array identity, so two separately loaded
		// copies with the same bytes count as equal.
		return Objects.equals(aFile.getExtension(), anOtherFile.getExtension()) && Arrays.equals(aFile.getData(), anOtherFile.getData());
	}

	@Override
	public int hashCode(Object aValue) {
		// Hashes the content only; values equal under equals have equal bytes, so their hashes
		// match.
		return Arrays.hashCode(((FileData) aValue).getData());
	}

	@Override
	public Object nullSafeGet(ResultSet aResultSet, String[] someNames, SharedSessionContractImplementor aSession, Object anOwner) throws SQLException {
		String anExtension = StringType.INSTANCE.nullSafeGet(aResultSet, someNames[0], aSession);
		byte[] someData = MaterializedBlobType.INSTANCE.nullSafeGet(aResultSet, someNames[1], aSession);
		// A row with both columns null reads as no FileData; if only one is null, a FileData is
		// still built with that field null.
		return anExtension == null && someData == null ? null : new FileData(anExtension, someData);
	}

	@Override
	public void nullSafeSet(PreparedStatement aStatement, Object aValue, int anIndex, SharedSessionContractImplementor aSession) throws SQLException {
		FileData aFile = (FileData) aValue;
		StringType.INSTANCE.nullSafeSet(aStatement, aFile == null ? null : aFile.getExtension(), anIndex, aSession);
		// The content goes in the column right after the extension, the same order that
		// getPropertyNames gives.
		MaterializedBlobType.INSTANCE.nullSafeSet(aStatement, aFile == null ? null : aFile.getData(), anIndex + 1, aSession);
	}

	@Override
	public Object deepCopy(Object aValue) {
		return aValue;
	}

	@Override
	public boolean isMutable() {
		return false;
	}

	@Override
	public Serializable disassemble(Object aValue, SharedSessionContractImplementor aSession) {
		return (Serializable) aValue;
	}

	@Override
	public Object assemble(Serializable aCachedValue, SharedSessionContractImplementor aSession, Object anOwner) {
		return aCachedValue;
	}

	@Override
	public Object replace(Object anOriginal, Object aTarget, SharedSessionContractImplementor aSession, Object anOwner) {
		return anOriginal;
	}

}
