/*
 * Holds one row of billing figures as text, filled through the setters or by direct field writes
 * from the same package. The three billing adapters read its site code and its installation and
 * billing counts. The filter in BillingTransactionDOAdapter also reads its abnormal and billed
 * values.
 */
package com.veldavex.utils;

/**
 * Plain holder for one summary row. Every field is a String, numeric-looking ones included, so
 * callers parse them and no range is checked here. Fields are package-private, so classes in
 * com.veldavex.utils can set them without going through the setters.
 */
public class BillingData {
    /**
     * Every field starts as null because the constructor assigns nothing, so a getter called
     * before its setter returns null.
     */
    String sitecode, tariff, installation, liveInstallation, billed, transaction, tobeBilled,
            sankw, sanHp, dc, mnr, dl, abnormal, subNormal, zeroConsumption, demand, cash,
            billing_efficiency, above5k, above25k, above50k, unbilled, ob, units, arr, unitsMetered,
            unitsAsessed, arrDmd, above5kInsta, above25kInsta, above50kInsta, cb, cb_ratio,
            me_units, idle, revcoll, collection_effi, sanKVA;

    /**
     * There is no constructor that takes values, so a row has to be filled field by field before
     * an adapter binds it.
     */
    public BillingData() {
    }

    /**
     * Both RecyclerView billing adapters wrap this value in a SpannableString and underline all of
     * it. BillingTransactionDOAdapter shows it plain in the tvCircle view.
     */
    public String getSitecode() {
        return sitecode;
    }

    /**
     * Stores the reference exactly as given, with no trimming, null check or parsing; every setter
     * below does the same.
     */
    public void setSitecode(String sitecode) {
        this.sitecode = sitecode;
    }

    public String getTariff() {
        return tariff;
    }

    public void setTariff(String tariff) {
        this.tariff = tariff;
    }

    /**
     * Each billing adapter shows this value in the tvTotInstalaltion view.
     */
    public String getInstallation() {
        return installation;
    }

    public void setInstallation(String installation) {
        this.installation = installation;
    }

    /**
     * Each billing adapter shows this value in the tvLiveInstallation view.
     */
    public String getLiveInstallation() {
        return liveInstallation;
    }

    public void setLiveInstallation(String liveInstallation) {
        this.liveInstallation = liveInstallation;
    }

    /**
     * Read in two places. Each adapter shows it in tvBilled, and BillingTransactionDOAdapter's
     * filter upper-cases it and prefix-matches it against the query. It must therefore be non-null
     * for every row whenever a non-empty query is filtered.
     */
    public String getBilled() {
        return billed;
    }

    public void setBilled(String billed) {
        this.billed = billed;
    }

    public String getTransaction() {
        return transaction;
    }

    public void setTransaction(String transaction) {
        this.transaction = transaction;
    }

    /**
     * Each billing adapter shows this value in the tvToBeBilled view.
     */
    public String getTobeBilled() {
        return tobeBilled;
    }

    public void setTobeBilled(String tobeBilled) {
        this.tobeBilled = tobeBilled;
    }

    public String getSankw() {
        return sankw;
    }

    public void setSankw(String sankw) {
        this.sankw = sankw;
    }

    public String getSanHp() {
        return sanHp;
    }

    public void setSanHp(String sanHp) {
        this.sanHp = sanHp;
    }

    public String getDc() {
        return dc;
    }

    public void setDc(String dc) {
        this.dc = dc;
    }

    public String getMnr() {
        return mnr;
    }

    public void setMnr(String mnr) {
        this.mnr = mnr;
    }

    public String getDl() {
        return dl;
    }

    public void setDl(String dl) {
        this.dl = dl;
    }

    /**
     * For each row on every non-empty query, the filter calls toUpperCase on this value. A null
     * here makes performFiltering throw NullPointerException.
     */
    public String getAbnormal() {
        return abnormal;
    }

    public void setAbnormal(String abnormal) {
        this.abnormal = abnormal;
    }

    public String getSubNormal() {
        return subNormal;
    }

    public void setSubNormal(String subNormal) {
        this.subNormal = subNormal;
    }

    public String getZeroConsumption() {
        return zeroConsumption;
    }

    public void setZeroConsumption(String zeroConsumption) {
        this.zeroConsumption = zeroConsumption;
    }

    public String getDemand() {
        return demand;
    }

    public void setDemand(String demand) {
        this.demand = demand;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public String getBilling_efficiency() {
        return billing_efficiency;
    }

    public void setBilling_efficiency(String billing_efficiency) {
        this.billing_efficiency = billing_efficiency;
    }

    public String getAbove5k() {
        return above5k;
    }

    public void setAbove5k(String above5k) {
        this.above5k = above5k;
    }

    public String getAbove25k() {
        return above25k;
    }

    public void setAbove25k(String above25k) {
        this.above25k = above25k;
    }

    public String getAbove50k() {
        return above50k;
    }

    public void setAbove50k(String above50k) {
        this.above50k = above50k;
    }

    /**
     * Each billing adapter shows this value in the tvUnBilled view.
     */
    public String getUnbilled() {
        return unbilled;
    }

    public void setUnbilled(String unbilled) {
        this.unbilled = unbilled;
    }

    public String getOb() {
        return ob;
    }

    public void setOb(String ob) {
        this.ob = ob;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }

    public String getArr() {
        return arr;
    }

    public void setArr(String arr) {
        this.arr = arr;
    }

    public String getUnitsMetered() {
        return unitsMetered;
    }

    public void setUnitsMetered(String unitsMetered) {
        this.unitsMetered = unitsMetered;
    }

    public String getUnitsAsessed() {
        return unitsAsessed;
    }

    public void setUnitsAsessed(String unitsAsessed) {
        this.unitsAsessed = unitsAsessed;
    }

    public String getArrDmd() {
        return arrDmd;
    }

    public void setArrDmd(String arrDmd) {
        this.arrDmd = arrDmd;
    }

    public String getAbove5kInsta() {
        return above5kInsta;
    }

    public void setAbove5kInsta(String above5kInsta) {
        this.above5kInsta = above5kInsta;
    }

    public String getAbove25kInsta() {
        return above25kInsta;
    }

    public void setAbove25kInsta(String above25kInsta) {
        this.above25kInsta = above25kInsta;
    }

    public String getAbove50kInsta() {
        return above50kInsta;
    }

    public void setAbove50kInsta(String above50kInsta) {
        this.above50kInsta = above50kInsta;
    }

    public String getCb() {
        return cb;
    }

    public void setCb(String cb) {
        this.cb = cb;
    }

    public String getCb_ratio() {
        return cb_ratio;
    }

    public void setCb_ratio(String cb_ratio) {
        this.cb_ratio = cb_ratio;
    }

    public String getMe_units() {
        return me_units;
    }

    public void setMe_units(String me_units) {
        this.me_units = me_units;
    }

    public String getIdle() {
        return idle;
    }

    public void setIdle(String idle) {
        this.idle = idle;
    }

    public String getRevcoll() {
        return revcoll;
    }

    public void setRevcoll(String revcoll) {
        this.revcoll = revcoll;
    }

    public String getCollection_effi() {
        return collection_effi;
    }

    public void setCollection_effi(String collection_effi) {
        this.collection_effi = collection_effi;
    }

    public String getSanKVA() {
        return sanKVA;
    }

    public void setSanKVA(String sanKVA) {
        this.sanKVA = sanKVA;
    }
}
