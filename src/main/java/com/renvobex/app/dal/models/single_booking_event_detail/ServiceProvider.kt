/*
 * Holds one service provider's details as an immutable record; equality, hashing, copying and
 * string output come from every constructor property.
 */
package com.renvobex.app.dal.models.single_booking_event_detail

/**
 * Fields typed Any take any non-null value, so reading them as a concrete type needs a check or
 * cast; rating is an Int, unlike the Double serviceProviderRating.
 */
data class ServiceProvider(
    val contactInformation: ContactInformation,
    val contactPersonName: Any,
    val establishedIn: Int,
    val id: Int,
    val isAllocatedToPersonalProvider: Boolean,
    val logo: Any,
    val name: String,
    val numberOfReviews: Any,
    val portfolioImages: Any,
    val primaryContactInformation: PrimaryContactInformation,
    val promotionResponseDto: Any,
    val providerClass: Any,
    val rating: Int,
    val reviewsDtoList: Any,
    val serviceProviderAccreditationDto: Any,
    val serviceProviderLocationDto: Any,
    val serviceProviderProvideServiceDtoList: Any,
    val serviceProviderRating: Double,
    val serviceProviderServiceLocationDtoList: Any,
    val serviceProviderServiceLocationDtoListForBookableServices: Any,
    val totalReviews: Int,
    val url: Any,
    val website: String
)
