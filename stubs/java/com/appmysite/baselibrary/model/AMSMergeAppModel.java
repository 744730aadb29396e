// Stand-in for the maker's UI library, written from the app's calls.
package com.appmysite.baselibrary.model;

/** One store of a multi-store app; the show* flags (1 = shown) choose what its row shows. */
public class AMSMergeAppModel {
    private String clientId;
    private String secret;
    private String countryIso;
    private String countryName;
    private String appName;
    private int parent;
    private int showAppIcon;
    private int showAppName;
    private int showCountryFlag;
    private int showCountryName;
    private int showSiteUrl;
    private String siteUrl;
    private String imageUrl;

    public String getClientId() { return clientId; }
    public void setClientId(String clientId) { this.clientId = clientId; }
    public String getSecret() { return secret; }
    public void setSecret(String secret) { this.secret = secret; }
    public String getCountryIso() { return countryIso; }
    public void setCountryIso(String countryIso) { this.countryIso = countryIso; }
    public String getCountryName() { return countryName; }
    public void setCountryName(String countryName) { this.countryName = countryName; }
    public String getAppName() { return appName; }
    public void setAppName(String appName) { this.appName = appName; }
    public int getParent() { return parent; }
    public void setParent(int parent) { this.parent = parent; }
    public int getShowAppIcon() { return showAppIcon; }
    public void setShowAppIcon(int showAppIcon) { this.showAppIcon = showAppIcon; }
    public int getShowAppName() { return showAppName; }
    public void setShowAppName(int showAppName) { this.showAppName = showAppName; }
    public int getShowCountryFlag() { return showCountryFlag; }
    public void setShowCountryFlag(int showCountryFlag) { this.showCountryFlag = showCountryFlag; }
    public int getShowCountryName() { return showCountryName; }
    public void setShowCountryName(int showCountryName) { this.showCountryName = showCountryName; }
    public int getShowSiteUrl() { return showSiteUrl; }
    public void setShowSiteUrl(int showSiteUrl) { this.showSiteUrl = showSiteUrl; }
    public String getSiteUrl() { return siteUrl; }
    public void setSiteUrl(String siteUrl) { this.siteUrl = siteUrl; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
}
