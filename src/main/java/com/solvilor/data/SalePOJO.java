/*
 * Carries one sale as plain strings: file references, title and subtitle, dates, rating, view
 * count, flags, tags, identifiers, and three numbered images at several sizes plus one separate
 * thumbnail reference. Callers fill it through the no-argument constructor and the setters, or
 * Android rebuilds it through CREATOR, which passes a Parcel to the Parcel constructor. Every
 * setter stores its argument as given, with no checks or conversion. Numbers, flags and dates
 * therefore stay unparsed text for callers to interpret.
 */
package com.solvilor.data;

import android.os.Parcel;
import android.os.Parcelable;

public class SalePOJO implements Parcelable{

	/**
	 * References to a voucher, map and catalog file, kept as strings; they are the first three
	 * values in the parcel.
	 */
	String voucherFile;
	String mapFile;
	String catalogFile;
	String saleDetailsUrl;
	String title;
	String subtitle;
	String startDate;
	/**
	 * The rating is stored as text, like the view count below it. A caller that sorts or compares
	 * either one numerically must parse it first and allow for null, since the no-argument
	 * constructor leaves it unset.
	 */
	String rating;
	String postedDate;
	String numViews;
	String locationTag;
	/**
	 * These flags are kept as strings rather than booleans, so whatever text is set is stored and
	 * parcelled unchanged.
	 */
	String isRecomended;
	String isFeatured;
	/**
	 * Image fields are named by image number, 1 to 3, and by size suffix. This block lists image 3
	 * first, and writeToParcel keeps that descending image order for the 250, 120 and 80 sizes.
	 */
	String image3ThumbnailFor250;
	String image3ThumbnailFor120;
	String image3ThumbnailFor80;
	String image2ThumbnailFor250;
	String image2ThumbnailFor120;
	String image2ThumbnailFor80;
	String image1ThumbnailFor250;
	String image1ThumbnailFor120;
	String image1ThumbnailFor80;
	
	String image3ThumbnailFor550;
	String image2ThumbnailFor550;
	String image1ThumbnailFor550;
	
	String endDate;
	String companyName;
	String categoryTag;
	String categoryId;
	String saleId;	
	/**
	 * A single image reference apart from the numbered images, and the thirty-first and last value
	 * in the parcel.
	 */
	String ThumbnailImageUrl;
	
	public String getThumbnailImageUrl() {
		return ThumbnailImageUrl;
	}

	/**
	 * The parameter name starts lower-case while the field starts upper-case, so the two names
	 * differ and the assignment always reaches the field.
	 */
	public void setThumbnailImageUrl(String thumbnailImageUrl) {
		this.ThumbnailImageUrl = thumbnailImageUrl;
	}

	/**
	 * The 550-size accessors sit together ahead of the others, matching their separate field
	 * block. Accessor order has no effect on the parcel, which follows writeToParcel alone.
	 */
	public String getImage1ThumbnailFor550() {
		return image1ThumbnailFor550;
	}

	public void setImage1ThumbnailFor550(String image1ThumbnailFor550) {
		this.image1ThumbnailFor550 = image1ThumbnailFor550;
	}

	public String getImage2ThumbnailFor550() {
		return image2ThumbnailFor550;
	}

	public void setImage2ThumbnailFor550(String image2ThumbnailFor550) {
		this.image2ThumbnailFor550 = image2ThumbnailFor550;
	}

	public String getImage3ThumbnailFor550() {
		return image3ThumbnailFor550;
	}

	public void setImage3ThumbnailFor550(String image3ThumbnailFor550) {
		this.image3ThumbnailFor550 = image3ThumbnailFor550;
	}

	public String getVoucherFile() {
		return voucherFile;
	}

	public void setVoucherFile(String voucherFile) {
		this.voucherFile = voucherFile;
	}

	public String getMapFile() {
		return mapFile;
	}

	public void setMapFile(String mapFile) {
		this.mapFile = mapFile;
	}

	public String getCatalogFile() {
		return catalogFile;
	}

	public void setCatalogFile(String catalogFile) {
		this.catalogFile = catalogFile;
	}

	public String getSaleDetailsUrl() {
		return saleDetailsUrl;
	}

	public void setSaleDetailsUrl(String saleDetailsUrl) {
		this.saleDetailsUrl = saleDetailsUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	/**
	 * Start, posted and end dates are opaque strings. Nothing here parses or validates them, so
	 * their format is whatever the setter received.
	 */
	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getRating() {
		return rating;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}

	public String getPostedDate() {
		return postedDate;
	}

	public void setPostedDate(String postedDate) {
		this.postedDate = postedDate;
	}

	public String getNumViews() {
		return numViews;
	}

	public void setNumViews(String numViews) {
		this.numViews = numViews;
	}

	public String getLocationTag() {
		return locationTag;
	}

	public void setLocationTag(String locationTag) {
		this.locationTag = locationTag;
	}

	public String getIsRecomended() {
		return isRecomended;
	}

	public void setIsRecomended(String isRecomended) {
		this.isRecomended = isRecomended;
	}

	public String getIsFeatured() {
		return isFeatured;
	}

	public void setIsFeatured(String isFeatured) {
		this.isFeatured = isFeatured;
	}

	public String getImage3ThumbnailFor250() {
		return image3ThumbnailFor250;
	}

	public void setImage3ThumbnailFor250(String image3ThumbnailFor250) {
		this.image3ThumbnailFor250 = image3ThumbnailFor250;
	}

	public String getImage3ThumbnailFor120() {
		return image3ThumbnailFor120;
	}

	public void setImage3ThumbnailFor120(String image3ThumbnailFor120) {
		this.image3ThumbnailFor120 = image3ThumbnailFor120;
	}

	public String getImage3ThumbnailFor80() {
		return image3ThumbnailFor80;
	}

	public void setImage3ThumbnailFor80(String image3ThumbnailFor80) {
		this.image3ThumbnailFor80 = image3ThumbnailFor80;
	}

	public String getImage2ThumbnailFor250() {
		return image2ThumbnailFor250;
	}

	public void setImage2ThumbnailFor250(String image2ThumbnailFor250) {
		this.image2ThumbnailFor250 = image2ThumbnailFor250;
	}

	public String getImage2ThumbnailFor120() {
		return image2ThumbnailFor120;
	}

	public void setImage2ThumbnailFor120(String image2ThumbnailFor120) {
		this.image2ThumbnailFor120 = image2ThumbnailFor120;
	}

	public String getImage2ThumbnailFor80() {
		return image2ThumbnailFor80;
	}

	public void setImage2ThumbnailFor80(String image2ThumbnailFor80) {
		this.image2ThumbnailFor80 = image2ThumbnailFor80;
	}

	public String getImage1ThumbnailFor250() {
		return image1ThumbnailFor250;
	}

	public void setImage1ThumbnailFor250(String image1ThumbnailFor250) {
		this.image1ThumbnailFor250 = image1ThumbnailFor250;
	}

	public String getImage1ThumbnailFor120() {
		return image1ThumbnailFor120;
	}

	public void setImage1ThumbnailFor120(String image1ThumbnailFor120) {
		this.image1ThumbnailFor120 = image1ThumbnailFor120;
	}

	public String getImage1ThumbnailFor80() {
		return image1ThumbnailFor80;
	}

	public void setImage1ThumbnailFor80(String image1ThumbnailFor80) {
		this.image1ThumbnailFor80 = image1ThumbnailFor80;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getCategoryTag() {
		return categoryTag;
	}

	public void setCategoryTag(String categoryTag) {
		this.categoryTag = categoryTag;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getSaleId() {
		return saleId;
	}

	public void setSaleId(String saleId) {
		this.saleId = saleId;
	}

	/**
	 * Leaves every field null until the setters run. writeToParcel accepts those nulls, so a
	 * partly filled sale still survives a round trip through a Parcel.
	 */
	public SalePOJO(){}

	/**
	 * Returns 0 because only strings are written, with no file descriptors that would need the
	 * CONTENTS_FILE_DESCRIPTOR bit.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * This write order is the wire format shared with the Parcel constructor: thirty-one strings in
	 * a fixed sequence. The 550-size images come after all the 250, 120 and 80 sizes, not next to
	 * them. Any field change must be mirrored in the constructor at the same position, because a
	 * Parcel carries no field names. A single shift misreads every value after it.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(voucherFile);
		out.writeString(mapFile);
		out.writeString(catalogFile);
		out.writeString(saleDetailsUrl);
		out.writeString(title);
		out.writeString(subtitle);
		out.writeString(startDate);
		out.writeString(rating);
		out.writeString(postedDate);
		out.writeString(numViews);
		out.writeString(locationTag);
		out.writeString(isRecomended);
		out.writeString(isFeatured);
		out.writeString(image3ThumbnailFor250);
		out.writeString(image3ThumbnailFor120);
		out.writeString(image3ThumbnailFor80);
		out.writeString(image2ThumbnailFor250);
		out.writeString(image2ThumbnailFor120);
		out.writeString(image2ThumbnailFor80);
		out.writeString(image1ThumbnailFor250);
		out.writeString(image1ThumbnailFor120);
		out.writeString(image1ThumbnailFor80);
		out.writeString(image3ThumbnailFor550);
		out.writeString(image2ThumbnailFor550);
		out.writeString(image1ThumbnailFor550);
		out.writeString(endDate);
		out.writeString(companyName);
		out.writeString(categoryTag);
		out.writeString(categoryId);
		out.writeString(saleId);
		out.writeString(ThumbnailImageUrl);
	}
	
	/**
	 * Android finds this public static field by name when unmarshalling a SalePOJO.
	 * createFromParcel delegates to the Parcel constructor, so the read order is kept in that one
	 * place.
	 */
	public static final Parcelable.Creator<SalePOJO> CREATOR
			= new Parcelable.Creator<SalePOJO>() {
		@Override
		public SalePOJO createFromParcel(Parcel in) {
			return new SalePOJO(in);
		}

		@Override
		public SalePOJO[] newArray(int size) {
			return null;
		}
	};
	
	
	/**
	 * Reads the thirty-one strings in the order writeToParcel wrote them, and readString returns null
	 * where null was written. Reading one value more or fewer than was written shifts every
	 * following field.
	 */
	public SalePOJO (Parcel in)
	{
		voucherFile = in.readString();
		mapFile = in.readString();
		catalogFile = in.readString();
		saleDetailsUrl = in.readString();
		title = in.readString();
		subtitle = in.readString();
		startDate = in.readString();
		rating = in.readString();
		postedDate = in.readString();
		numViews = in.readString();
		locationTag = in.readString();
		isRecomended = in.readString();
		isFeatured = in.readString();
		image3ThumbnailFor250 = in.readString();
		image3ThumbnailFor120 = in.readString();
		image3ThumbnailFor80 = in.readString();
		image2ThumbnailFor250 = in.readString();
		image2ThumbnailFor120 = in.readString();
		image2ThumbnailFor80 = in.readString();
		image1ThumbnailFor250 = in.readString();
		image1ThumbnailFor120 = in.readString();
		image1ThumbnailFor80 = in.readString();
		image3ThumbnailFor550 = in.readString();
		image2ThumbnailFor550 = in.readString();
		image1ThumbnailFor550 = in.readString();
		endDate = in.readString();
		companyName = in.readString();
		categoryTag = in.readString();
		categoryId = in.readString();
		saleId = in.readString();
		ThumbnailImageUrl = in.readString();
	}
	
	

}
