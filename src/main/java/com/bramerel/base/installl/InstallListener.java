package com.bramerel.base.installl;

/** Told by InstallReferrerManager when the install referrer and its attribution come in. */
public interface InstallListener {
    /** A Play referrer with a utm source was received. */
    void onReferrerReceived();

    /** The install report was taken by the backend. */
    void onAttributionUpdated();

    /** The install record was chosen; campaignValid says whether it names a paid campaign. */
    void onInstallInfoChanged(boolean campaignValid, InstallModels.InstallInfo installInfo);
}
