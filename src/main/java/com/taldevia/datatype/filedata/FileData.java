package com.taldevia.datatype.filedata;

import java.io.File;
import java.io.Serializable;
import java.nio.file.Files;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;

/**
 * The content of a file and the extension of its name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class FileData implements Serializable {

	/** Internal variable for serialization process. */
	private static final long serialVersionUID = 1L;

	/** The extension of the file name, without its dot. */
	private String extension = null;

	/** The content of the file. */
	private byte[] data = null;

	/**
	 * The constructor for JSON.
	 */
	private FileData() {
	}

	/**
	 * The constructor from a file: its extension and its content.
	 *
	 * @param aFile the file to read.
	 * @throws Exception where the file can't be read.
	 */
	public FileData(File aFile) throws Exception {
		String aName = aFile.getName();
		this.extension = aName.contains(".") ? aName.substring(aName.lastIndexOf('.') + 1) : "";
		this.data = Files.readAllBytes(aFile.toPath());
	}

	/**
	 * The constructor.
	 *
	 * @param anExtension the extension of the file name.
	 * @param someData the content of the file.
	 */
	public FileData(String anExtension, byte[] someData) {
		this.extension = anExtension;
		this.data = someData;
	}

	/**
	 * @return the extension of the file name.
	 */
	public String getExtension() {
		return this.extension;
	}

	/**
	 * @return the content of the file.
	 */
	public byte[] getData() {
		return this.data;
	}

}
