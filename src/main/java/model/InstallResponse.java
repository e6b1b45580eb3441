package model;

import com.google.gson.annotations.SerializedName;

/** Data of the install report's reply: the account the backend keeps for this install. */
public class InstallResponse {
    @SerializedName("account")
    private String account;

    public String getAccount() {
        return account;
    }
}
