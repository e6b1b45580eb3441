// Plain stand-in for AppsFlyer ad revenue (com.appsflyer:adrevenue), not the real library, which
// no registry here serves: only the members this app calls; nothing is sent.
package com.appsflyer.adrevenue.adnetworks.generic;

public enum MediationNetwork { googleadmob }
