/*
 * Mutable holder for each regional setting that MiRegionalSettings asks for, with one private
 * field per getter and a plain setter for each. The copy constructor reads all sixteen getters of
 * another MiRegionalSettings once and stores the values. Later changes to the source are therefore
 * not seen, and setters on the copy change only the copy. Nothing is checked or defaulted, and
 * every field holds whatever it is given, null included.
 */
package com.zalralix.api;

import java.time.ZoneId;

public class McRegionalSettings implements MiRegionalSettings {

	private String language;
	private String country;
	private String variantSubtag;
	private int numberOfDecimals;
	private String currencySymbol;
	private char decimalSeparator;
	private char thousandSeparator;
	private String shortDateFormat;
	private String shortTimeFormat;
	private String longDateFormat;
	private String negativePrefix;
	private String amSymbol;
	private String pmSymbol;
	private String trueSymbol;
	private String falseSymbol;
	private ZoneId timezone;

	/**
	 * Every String and ZoneId field starts null, the decimal count starts at 0 and both separators
	 * start at the zero char, so a caller must set each value it later reads.
	 */
	public McRegionalSettings() {
	}

	/**
	 * Takes a snapshot, reading each value exactly once. A null argument throws
	 * NullPointerException at the first getter call.
	 */
	public McRegionalSettings(MiRegionalSettings settings) {
		language = settings.getLanguage();
		country = settings.getCountry();
		variantSubtag = settings.getVariantSubtag();
		numberOfDecimals = settings.getNumberOfDecimals();
		currencySymbol = settings.getCurrencySymbol();
		decimalSeparator = settings.getDecimalSeparator();
		thousandSeparator = settings.getThousandSeparator();
		shortDateFormat = settings.getShortDateFormat();
		shortTimeFormat = settings.getShortTimeFormat();
		longDateFormat = settings.getLongDateFormat();
		negativePrefix = settings.getNegativePrefix();
		amSymbol = settings.getAmSymbol();
		pmSymbol = settings.getPmSymbol();
		trueSymbol = settings.getTrueSymbol();
		falseSymbol = settings.getFalseSymbol();
		timezone = settings.getTimezone();
	}

	@Override
	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	@Override
	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	@Override
	public String getVariantSubtag() {
		return variantSubtag;
	}

	public void setVariantSubtag(String variantSubtag) {
		this.variantSubtag = variantSubtag;
	}

	@Override
	public int getNumberOfDecimals() {
		return numberOfDecimals;
	}

	/**
	 * No range check is made, so a negative count is stored as given.
	 */
	public void setNumberOfDecimals(int numberOfDecimals) {
		this.numberOfDecimals = numberOfDecimals;
	}

	@Override
	public String getCurrencySymbol() {
		return currencySymbol;
	}

	public void setCurrencySymbol(String currencySymbol) {
		this.currencySymbol = currencySymbol;
	}

	@Override
	public char getDecimalSeparator() {
		return decimalSeparator;
	}

	/**
	 * Stored independently of the thousand separator, and no rule here keeps the two chars apart.
	 */
	public void setDecimalSeparator(char decimalSeparator) {
		this.decimalSeparator = decimalSeparator;
	}

	@Override
	public char getThousandSeparator() {
		return thousandSeparator;
	}

	public void setThousandSeparator(char thousandSeparator) {
		this.thousandSeparator = thousandSeparator;
	}

	@Override
	public String getShortDateFormat() {
		return shortDateFormat;
	}

	public void setShortDateFormat(String shortDateFormat) {
		this.shortDateFormat = shortDateFormat;
	}

	@Override
	public String getShortTimeFormat() {
		return shortTimeFormat;
	}

	public void setShortTimeFormat(String shortTimeFormat) {
		this.shortTimeFormat = shortTimeFormat;
	}

	@Override
	public String getLongDateFormat() {
		return longDateFormat;
	}

	public void setLongDateFormat(String longDateFormat) {
		this.longDateFormat = longDateFormat;
	}

	@Override
	public String getNegativePrefix() {
		return negativePrefix;
	}

	public void setNegativePrefix(String negativePrefix) {
		this.negativePrefix = negativePrefix;
	}

	@Override
	public String getAmSymbol() {
		return amSymbol;
	}

	public void setAmSymbol(String amSymbol) {
		this.amSymbol = amSymbol;
	}

	@Override
	public String getPmSymbol() {
		return pmSymbol;
	}

	public void setPmSymbol(String pmSymbol) {
		this.pmSymbol = pmSymbol;
	}

	@Override
	public String getTrueSymbol() {
		return trueSymbol;
	}

	public void setTrueSymbol(String trueSymbol) {
		this.trueSymbol = trueSymbol;
	}

	@Override
	public String getFalseSymbol() {
		return falseSymbol;
	}

	public void setFalseSymbol(String falseSymbol) {
		this.falseSymbol = falseSymbol;
	}

	@Override
	public ZoneId getTimezone() {
		return timezone;
	}

	/**
	 * ZoneId values are immutable, so copies that share this instance can't change it for each
	 * other.
	 */
	public void setTimezone(ZoneId timezone) {
		this.timezone = timezone;
	}
}
