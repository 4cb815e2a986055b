package com.taldevia.applicationmetamodel.model.entity.system.language;

/**
 * The codes (ISO 639-1) of the languages that an application can offer.
 */
public enum LanguageCode {

	AR,
	DE,
	EN,
	ES,
	FR,
	IT,
	JA,
	NL,
	PT,
	RU,
	ZH;

}
