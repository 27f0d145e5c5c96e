/*
 * Carries a pet grooming booking request on top of the inherited booking request. It stores
 * grooming options, pet details, slug lists and SKU lists. On getData it copies part of them into
 * the inherited data object and returns it through the parent's getData. The setters only store
 * values, so getData has to run after they are set for the copy to reflect them.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.ZohoNewBooking;
import com.renvobex.app.dal.models.cancellation_charges.Slug;
import com.renvobex.app.dal.models.outcomes.PetGroomingProductSku;
import com.renvobex.app.dal.models.outcomes.SingleSKUData;

import java.util.ArrayList;
import java.util.List;

public class RequestWomenSalon extends RequestCreateZohoBooking{
    private String  earCleaning;
    private String  teethCleaning;
    /**
     * Starts as null, unlike the SKU lists below, and getData passes it to data.setSlugs
     * unchanged, so an unset value reaches the booking data as null.
     */
    private List<Slug> slug;
    private String petSize;
    private String petName;
    private String petBreed;
    private String pet;
    private String nailTrimming;
    private String groomingService;

    /**
     * The SKU and selected-slug lists start empty so callers can add to them without a null check;
     * their setters replace the list object itself, and getData copies none of these four lists.
     */
    private List<PetGroomingProductSku> dogSKU = new ArrayList<>();
    private List<PetGroomingProductSku> cattSKU = new ArrayList<>();
    private List<PetGroomingProductSku> addOnsSKU = new ArrayList<>();
    private List<SingleSKUData> selectedSlugs = new ArrayList<>();


    public List<PetGroomingProductSku> getDogSKU() {
        return dogSKU;
    }

    public void setDogSKU(List<PetGroomingProductSku> dogSKU) {
        this.dogSKU = dogSKU;
    }

    public List<PetGroomingProductSku> getCattSKU() {
        return cattSKU;
    }

    public void setCattSKU(List<PetGroomingProductSku> cattSKU) {
        this.cattSKU = cattSKU;
    }

    public List<PetGroomingProductSku> getAddOnsSKU() {
        return addOnsSKU;
    }

    public void setAddOnsSKU(List<PetGroomingProductSku> addOnsSKU) {
        this.addOnsSKU = addOnsSKU;
    }

    public List<SingleSKUData> getSelectedSlugs() {
        return selectedSlugs;
    }

    public void setSelectedSlugs(List<SingleSKUData> selectedSlugs) {
        this.selectedSlugs = selectedSlugs;
    }


    public List<Slug> getSlug() {
        return slug;
    }

    public void setSlug(List<Slug> slug) {
        this.slug = slug;
    }

    public void setEarCleaning(String earCleaning) {
        this.earCleaning = earCleaning;
    }

    public void setTeethCleaning(String teethCleaning) {
        this.teethCleaning = teethCleaning;
    }

    public void setPetSize(String petSize) {
        this.petSize = petSize;
    }

    public void setPetName(String petName) {
        this.petName = petName;
    }

    public void setPetBreed(String petBreed) {
        this.petBreed = petBreed;
    }

    public void setPet(String pet) {
        this.pet = pet;
    }

    public void setNailTrimming(String nailTrimming) {
        this.nailTrimming = nailTrimming;
    }

    public void setGroomingService(String groomingService) {
        this.groomingService = groomingService;
    }

    public String getTeethCleaning() {
        return teethCleaning;
    }

    public String getNailTrimming() {
        return nailTrimming;
    }

    public String getEarCleaning() {
        return earCleaning;
    }

    public String getPetSize() {
        return petSize;
    }

    public String getPetName() {
        return petName;
    }

    public String getPetBreed() {
        return petBreed;
    }

    public String getPet() {
        return pet;
    }

    public String getGroomingService() {
        return groomingService;
    }

    /**
     * Writes ear cleaning, nail trimming, teeth cleaning, slugs, pet name, pet size and grooming
     * service onto the inherited data field on every call, then returns the parent's result; pet,
     * petBreed and the four lists are not copied. Because the copy happens here and not in the
     * setters, a value changed after one call shows up only on the next call.
     */
    @Override
    public ZohoNewBooking.Data getData() {
        data.setEarCleaning(earCleaning);
        data.setNailTrimming(nailTrimming);
        data.setTeethCleaning(teethCleaning);
        data.setSlugs(slug);
        data.setPetName(petName);
        data.setPetSize(petSize);
        data.setGroomingService(groomingService);
        return super.getData();
    }
}
