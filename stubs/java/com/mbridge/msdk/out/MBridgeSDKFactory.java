// Plain stand-in for the Mintegral (MBridge) ads SDK's entry point (com.mbridge.msdk.oversea), which no registry here serves; only the members this app calls. The SDK object keeps the flag and sends nothing.
package com.mbridge.msdk.out;

public final class MBridgeSDKFactory {

    /** The SDK object: here only its do-not-track flag. */
    public static final class MBridgeSDK {
        private boolean doNotTrack;

        public void setDoNotTrackStatus(boolean doNotTrack) {
            this.doNotTrack = doNotTrack;
        }

        public boolean getDoNotTrackStatus() {
            return doNotTrack;
        }
    }

    private static final MBridgeSDK SDK = new MBridgeSDK();

    private MBridgeSDKFactory() {
    }

    public static MBridgeSDK getMBridgeSDK() {
        return SDK;
    }
}
