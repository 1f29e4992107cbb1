/*
 * Plain data holder for an agency level: its name, entry fee, three tiers of proxy percentages,
 * three tiers of repeat percentages and a discount percent. Every value is kept as a String with
 * no parsing or checks, so callers must convert them before doing arithmetic.
 */
package com.elrira.weiyuncang.bean;

public class AgencyDiscountInfo {
    private String name;
    /**
     * Stored as text exactly as set; nothing here checks that it is numeric.
     */
    private String entryFee;
    /**
     * Tiers 1 to 3 are stored in separate fields, with no shared structure or ordering rule
     * enforced between them.
     */
    private String proxyLevel1Percent;
    private String proxyLevel2Percent;
    private String proxyLevel3Percent;
    /**
     * Tiers 1 to 3 are kept separately from the proxy percentages and also stored as raw strings.
     */
    private String repeatLevel1Percent;
    private String repeatLevel2Percent;
    private String repeatLevel3Percent;
    /**
     * Like the other percentages, held as text and never validated or converted here.
     */
    private String discountPercent;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEntryFee() {
        return entryFee;
    }

    public void setEntryFee(String entryFee) {
        this.entryFee = entryFee;
    }

    public String getProxyLevel1Percent() {
        return proxyLevel1Percent;
    }

    public void setProxyLevel1Percent(String proxyLevel1Percent) {
        this.proxyLevel1Percent = proxyLevel1Percent;
    }

    public String getProxyLevel2Percent() {
        return proxyLevel2Percent;
    }

    public void setProxyLevel2Percent(String proxyLevel2Percent) {
        this.proxyLevel2Percent = proxyLevel2Percent;
    }

    public String getProxyLevel3Percent() {
        return proxyLevel3Percent;
    }

    public void setProxyLevel3Percent(String proxyLevel3Percent) {
        this.proxyLevel3Percent = proxyLevel3Percent;
    }

    public String getRepeatLevel1Percent() {
        return repeatLevel1Percent;
    }

    public void setRepeatLevel1Percent(String repeatLevel1Percent) {
        this.repeatLevel1Percent = repeatLevel1Percent;
    }

    public String getRepeatLevel2Percent() {
        return repeatLevel2Percent;
    }

    public void setRepeatLevel2Percent(String repeatLevel2Percent) {
        this.repeatLevel2Percent = repeatLevel2Percent;
    }

    public String getRepeatLevel3Percent() {
        return repeatLevel3Percent;
    }

    public void setRepeatLevel3Percent(String repeatLevel3Percent) {
        this.repeatLevel3Percent = repeatLevel3Percent;
    }

    public String getDiscountPercent() {
        return discountPercent;
    }

    public void setDiscountPercent(String discountPercent) {
        this.discountPercent = discountPercent;
    }
}
