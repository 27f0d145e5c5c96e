/*
 * Collects the choices for a pet-grooming booking: dog, cat and add-on SKU lists, cleaning and
 * trimming extras, pet details and the chosen grooming service. Callers fill it through the
 * setters. getData then writes seven of these fields onto the inherited booking data object and
 * passes control to the parent class, which builds and returns the final payload.
 */
package com.renvobex.app.dal.models.requests;

import com.renvobex.app.dal.models.ZohoNewBooking;
import com.renvobex.app.dal.models.cancellation_charges.Slug;
import com.renvobex.app.dal.models.outcomes.PetGroomingProductSku;
import com.renvobex.app.dal.models.outcomes.SingleSKUData;

import java.util.ArrayList;
import java.util.List;

public class RequestPetGrooming extends RequestCreateZohoBooking {

    /**
     * The three SKU lists start empty rather than null and stay that way unless a setter replaces
     * them. getData does not copy them.
     */
    private List<PetGroomingProductSku> dogSKU = new ArrayList<>();
    private List<PetGroomingProductSku> cattSKU = new ArrayList<>();
    private List<PetGroomingProductSku> addOnsSKU = new ArrayList<>();
    private String teethCleaning;
    private String nailTrimming;
    private String earCleaning;
    private String petSize;
    private String petName;
    private String petBreed;
    private String pet;
    private String groomingService;
    /**
     * Unlike the lists, slug starts null. getData passes it to data.setSlugs unchanged until
     * setSlug has been called.
     */
    private List<Slug> slug;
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
        return this.teethCleaning;
    }

    public String getNailTrimming() {
        return this.nailTrimming;
    }

    public String getEarCleaning() {
        return this.earCleaning;
    }

    public String getPetSize() {
        return this.petSize;
    }

    public String getPetName() {
        return this.petName;
    }

    public String getPetBreed() {
        return this.petBreed;
    }

    public String getPet() {
        return this.pet;
    }

    public String getGroomingService() {
        return this.groomingService;
    }

    /**
     * Copies the three extras, the slug list, the pet name, the pet size and the grooming service
     * onto the shared data before calling super.getData(), so the parent returns them already
     * filled in. This method does not copy pet, petBreed or the SKU lists.
     */
    @Override
    public ZohoNewBooking.Data getData() {
        data.setEarCleaning(this.earCleaning);
        data.setNailTrimming(this.nailTrimming);
        data.setTeethCleaning(this.teethCleaning);
        data.setSlugs(this.slug);
        data.setPetName(this.petName);
        data.setPetSize(this.petSize);
        data.setGroomingService(this.groomingService);


        return super.getData();
    }
}
