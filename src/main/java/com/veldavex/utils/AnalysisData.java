/*
 * Carries six string values for one row of AnalysisTransactionAdapter, with a getter and setter
 * for each. The strings are stored unchecked and stay null until set. Only collectionEffi is later
 * read as a number.
 */
package com.veldavex.utils;

public class AnalysisData {
    String analysisCircle;
    String cbRatio;
    /**
     * The adapter passes this to Double.parseDouble, so it must hold a numeric string such as
     * "85.5". Null or non-numeric text throws while the row is being bound.
     */
    String collectionEffi;

    public String getBillingEffi() {
        return billingEffi;
    }

    public void setBillingEffi(String billingEffi) {
        this.billingEffi = billingEffi;
    }

    /**
     * Declared after its accessors; field order has no effect on the class.
     */
    String billingEffi;
    String analysisDemand;
    String analysisCollection;

    public String getAnalysisCircle() {
        return analysisCircle;
    }

    public void setAnalysisCircle(String analysisCircle) {
        this.analysisCircle = analysisCircle;
    }

    public String getCbRatio() {
        return cbRatio;
    }

    public void setCbRatio(String cbRatio) {
        this.cbRatio = cbRatio;
    }

    public String getAnalysisDemand() {
        return analysisDemand;
    }

    public void setAnalysisDemand(String analysisDemand) {
        this.analysisDemand = analysisDemand;
    }

    public String getAnalysisCollection() {
        return analysisCollection;
    }

    public void setAnalysisCollection(String analysisCollection) {
        this.analysisCollection = analysisCollection;
    }

    public String getCollectionEffi() {
        return collectionEffi;
    }

    public void setCollectionEffi(String collectionEffi) {
        this.collectionEffi = collectionEffi;
    }
}
