/*
 * Carries one deal as plain strings: identifiers, title, location, end date, prices, flags,
 * purchase count, share links and image references at several sizes. An instance is filled through
 * the setters after the no-argument constructor, or rebuilt from a Parcel through CREATOR and the
 * Parcel constructor. That constructor must read the same twenty strings in the order
 * writeToParcel writes them. Every setter except setNumBought stores its argument unchanged;
 * setNumBought filters its input.
 */
package com.solvilor.data;

import android.os.Parcel;
import android.os.Parcelable;

public class DealPOJO implements Parcelable{

	String dealId;
	String sourceId;
	String categoryId;
	String title;
	String location;
	String endDate;
	String originalPrice;
	String dealPrice;
	String isFeatured;

	String save;
	String discounts;
	String isSoldOut;
	String sharedUrl;
	String sourceName;
	String numBought;
	String imageThumbnailFor80;
	String imageThumbnailFor160;
	String imageThumbnailFor250;
	String image1FullSize;
	String sharedUrlForShare;
	

	public String getSharedUrlForShare() {
		return sharedUrlForShare;
	}

	public void setSharedUrlForShare(String sharedUrlForShare) {
		this.sharedUrlForShare = sharedUrlForShare;
	}

	public String getImage1FullSize() {
		return image1FullSize;
	}

	public void setImage1FullSize(String image1FullSize) {
		this.image1FullSize = image1FullSize;
	}

	/**
	 * Starts numBought as an empty string while every other field starts null, so getNumBought
	 * returns text even if setNumBought is never called or only ever receives empty values.
	 */
	public DealPOJO() {
		
		numBought = "";
	}
	
	
	public String getSave() {
		return save;
	}

	public void setSave(String save) {
		this.save = save;
	}

	public String getDealId() {
		return dealId;
	}

	public void setDealId(String dealId) {
		this.dealId = dealId;
	}

	public String getSourceId() {
		return sourceId;
	}

	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getOriginalPrice() {
		return originalPrice;
	}

	public void setOriginalPrice(String originalPrice) {
		this.originalPrice = originalPrice;
	}

	public String getDealPrice() {
		return dealPrice;
	}

	public void setDealPrice(String dealPrice) {
		this.dealPrice = dealPrice;
	}

	public String getIsFeatured() {
		return isFeatured;
	}

	public void setIsFeatured(String isFeatured) {
		this.isFeatured = isFeatured;
	}

	public String getNumBought() {
		return numBought;
	}

	/**
	 * Keeps the previous count when given an empty string. For example, "12" replaces the default
	 * "", and a later "" leaves "12" in place. A null argument throws NullPointerException at
	 * length().
	 */
	public void setNumBought(String numBought) {
		if(numBought.length() > 0)
		{
		this.numBought = numBought;
		}
	}

	public String getIsSoldOut() {
		return isSoldOut;
	}

	public void setIsSoldOut(String isSoldOut) {
		this.isSoldOut = isSoldOut;
	}

	public String getImageThumbnailFor80() {
		return imageThumbnailFor80;
	}

	public void setImageThumbnailFor80(String imageThumbnailFor80) {
		this.imageThumbnailFor80 = imageThumbnailFor80;
	}

	public String getImageThumbnailFor160() {
		return imageThumbnailFor160;
	}

	public void setImageThumbnailFor160(String imageThumbnailFor160) {
		this.imageThumbnailFor160 = imageThumbnailFor160;
	}

	public String getImageThumbnailFor250() {
		return imageThumbnailFor250;
	}

	public void setImageThumbnailFor250(String imageThumbnailFor250) {
		this.imageThumbnailFor250 = imageThumbnailFor250;
	}


	public String getDiscounts() {
		return discounts;
	}

	public void setDiscounts(String discounts) {
		this.discounts = discounts;
	}

	public String getSharedUrl() {
		return sharedUrl;
	}

	public void setSharedUrl(String sharedUrl) {
		this.sharedUrl = sharedUrl;
	}

	public String getSourceName() {
		return sourceName;
	}

	public void setSourceName(String sourceName) {
		this.sourceName = sourceName;
	}

	/**
	 * Returns 0 because only strings are written, so no file-descriptor flag applies.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes twenty strings in an order that differs from the field declarations: numBought
	 * follows isFeatured, and save and discounts come after the three thumbnails. The Parcel
	 * constructor reads by position only, so adding, removing or moving a value here needs the
	 * same change there, or every later value lands in the wrong field.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) 
	{
		out.writeString(dealId);
		out.writeString(sourceId);
		out.writeString(categoryId);
		out.writeString(title);
		out.writeString(location);
		out.writeString(endDate);
		out.writeString(originalPrice);
		out.writeString(dealPrice);
		
		out.writeString(isFeatured);
		out.writeString(numBought);
		out.writeString(isSoldOut);
		out.writeString(imageThumbnailFor80);
		out.writeString(imageThumbnailFor160);
		out.writeString(imageThumbnailFor250);
		out.writeString(save);
		out.writeString(discounts);
		out.writeString(sharedUrl);
		out.writeString(sourceName);
		out.writeString(image1FullSize);
		out.writeString(sharedUrlForShare);
		
	}
	
	/**
	 * Android looks up this public static field by name when unmarshalling a DealPOJO.
	 * createFromParcel hands the Parcel to the Parcel constructor, which alone holds the read
	 * order.
	 */
	public static final Parcelable.Creator<DealPOJO> CREATOR
			= new Parcelable.Creator<DealPOJO>() {
		@Override
		public DealPOJO createFromParcel(Parcel in) {
			return new DealPOJO(in);
		}

		@Override
		public DealPOJO[] newArray(int size) {
			return null;
		}
	};
	
	
	/**
	 * Assigns fields directly instead of through the setters, so the empty-string check in
	 * setNumBought is skipped and numBought takes whatever string was written, or null if null was
	 * written.
	 */
	public DealPOJO (Parcel in)
	{
		dealId = in.readString();
		sourceId = in.readString();
		categoryId = in.readString();
		title = in.readString();
		location = in.readString();
		endDate = in.readString();
		originalPrice = in.readString();
		dealPrice = in.readString();
		
		isFeatured = in.readString();
		numBought = in.readString();
		isSoldOut = in.readString();
		imageThumbnailFor80 = in.readString();
		imageThumbnailFor160 = in.readString();
		imageThumbnailFor250 = in.readString();
		
		save = in.readString();
		discounts = in.readString();
		sharedUrl = in.readString();
		sourceName = in.readString();
		image1FullSize = in.readString();
		sharedUrlForShare = in.readString();
	}
	
	
	

}
