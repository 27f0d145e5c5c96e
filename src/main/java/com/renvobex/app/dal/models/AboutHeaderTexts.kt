/*
 * Holds the texts for an about header plus an integer banner image. It is filled through one of
 * two secondary constructors, and the three-argument one leaves bannerImage at 0. Neither
 * constructor sets readMoreTitle, so it stays empty until assigned.
 */
package com.renvobex.app.dal.models

class AboutHeaderTexts() {
    var readMoreHeading: String? = null
    var about = ""
    var aboutTitle = ""
    var readMoreTitle = ""
    var bannerImage = 0

    constructor(about: String, readMoreHeading: String, aboutTitle: String) : this() {
        this.readMoreHeading = readMoreHeading
        this.about = about
        this.aboutTitle = aboutTitle
    }


    constructor(about: String, readMoreHeading: String, aboutTitle: String, bannerImage: Int) : this() {
        this.readMoreHeading = readMoreHeading
        this.about = about
        this.aboutTitle = aboutTitle
        this.bannerImage = bannerImage
    }
}
