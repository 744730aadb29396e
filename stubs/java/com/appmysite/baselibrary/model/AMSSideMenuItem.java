// Stand-in for the maker's UI library, written from the app's calls.
package com.appmysite.baselibrary.model;

/** One side menu entry; the app sets it bean-style and reads its position back on a tap. */
public class AMSSideMenuItem {
    private String itemImageUrl;
    private String itemName;
    private String itemPosition;
    private int itemStatus;
    private String itemType;
    private String itemUrl;
    private String individual_id;
    private String tree;
    private boolean flatIcon;

    public String getItemImageUrl() { return itemImageUrl; }
    public void setItemImageUrl(String itemImageUrl) { this.itemImageUrl = itemImageUrl; }
    public String getItemName() { return itemName; }
    public void setItemName(String itemName) { this.itemName = itemName; }
    public String getItemPosition() { return itemPosition; }
    public void setItemPosition(String itemPosition) { this.itemPosition = itemPosition; }
    public int getItemStatus() { return itemStatus; }
    public void setItemStatus(int itemStatus) { this.itemStatus = itemStatus; }
    public String getItemType() { return itemType; }
    public void setItemType(String itemType) { this.itemType = itemType; }
    public String getItemUrl() { return itemUrl; }
    public void setItemUrl(String itemUrl) { this.itemUrl = itemUrl; }
    public String getIndividual_id() { return individual_id; }
    public void setIndividual_id(String individual_id) { this.individual_id = individual_id; }
    public String getTree() { return tree; }
    public void setTree(String tree) { this.tree = tree; }
    public boolean isFlatIcon() { return flatIcon; }
    public void setFlatIcon(boolean flatIcon) { this.flatIcon = flatIcon; }
}
