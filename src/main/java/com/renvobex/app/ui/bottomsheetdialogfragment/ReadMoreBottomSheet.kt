/*
 * Shows a bottom sheet that lists the details of one home service as checklist rows, chosen by the
 * label of a service passed in the fragment arguments. After the view binding is inflated, the
 * sheet reads a header text and a parcelled service from its arguments, wires the close button,
 * attaches an adapter over a shared mutable list of strings, and then fills that list. The filling
 * step matches the service label against fixed labels, adds that service's lines and picks a
 * Boolean, and both go to the adapter together. With no service, the list holds only three lines
 * about rebooking the same provider. The adapter must be created before the list is filled,
 * because the filling step pushes to it.
 */
package com.renvobex.app.ui.bottomsheetdialogfragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renvobex.app.adapters.ChecklistRedesignAdapter
import com.renvobex.app.dal.models.SupportedService
import com.renvobex.app.dal.models.outcomes.DigitalWalletCodesServices
import com.renvobex.app.databinding.LayoutReadMoreDetailBinding
import com.renvobex.app.utils.app.USER

/**
 * A bottom sheet fragment whose state is set up in two lifecycle steps: onCreateView inflates the
 * binding, and onViewCreated reads the arguments and fills the checklist. Nothing is reloaded
 * later, so the rows stay fixed for the life of the view.
 */
class ReadMoreBottomSheet : BaseBottomSheetDialogFragment() {
    /**
     * Assigned only in onCreateView, so any access to it before the view is inflated throws
     * Kotlin's uninitialized-property exception; onViewCreated and the helpers it calls run after
     * inflation, so they can read it.
     */
    lateinit var binding: LayoutReadMoreDetailBinding
    /**
     * Stays an empty string when the fragment has no arguments at all, and becomes "--" when
     * arguments exist but hold no HEADER_TEXT entry; the header view shows whichever value
     * results.
     */
    private var header_text = ""
    /**
     * A single list instance that is never reassigned: it is handed to the adapter's constructor
     * in setRecycler and passed again to updateAdapter in mapData, so all changes are made in
     * place with clear and add.
     */
    private val serviceCheckPoints: MutableList<String> = mutableListOf()
    var services: List<DigitalWalletCodesServices>? = ArrayList()
    /**
     * Null until setRecycler runs; mapData uses a safe call on it, so a null adapter at that point
     * would mean the filled list never reaches the screen.
     */
    private var adapter: ChecklistRedesignAdapter? = null
    /**
     * Null when no arguments were passed or when they hold no SUPPORTED_SERVICE parcel; that null
     * state is what switches mapData to the rebooking text instead of a service description.
     */
    private var supportedService: SupportedService? = null
    /**
     * Inflates the layout binding and returns its root; it only builds views and reads no
     * arguments, so all data setup waits for onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment returns the root view and the framework
        // attaches it to the container itself; passing true would attach it twice.
        binding = LayoutReadMoreDetailBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Reads the arguments, wires the close button, sets the header and builds the list, in that
     * order; the header and service must be read before mapData, which branches on the service.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The null check covers a sheet shown with no bundle, in which case header_text and
        // supportedService keep their defaults of an empty string and null.
        if (arguments != null) {
            // The elvis fallback applies only when the bundle exists but the key is missing or
            // holds null, so a caller that passes an empty string still gets an empty header, not
            // "--".
            header_text = arguments?.getString("HEADER_TEXT") ?: "--"
            // Reads the service under the key SUPPORTED_SERVICE; a missing key or a parcel of
            // another type leaves the field null, which later selects the rebooking text.
            supportedService = arguments?.getParcelable("SUPPORTED_SERVICE")

        }
        // Tapping the close icon only dismisses the sheet; nothing is returned to the caller.
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // Sets the title from the argument, not from the service label, so the header and the
        // checklist can differ if the caller passes mismatched values.
        binding.tvServiceName.text = header_text
        // Must come before mapData: mapData ends with adapter?.updateAdapter, and the safe call
        // would skip the update if the adapter did not exist yet.
        setRecycler()

        mapData()
    }

    /**
     * Creates the adapter over the shared serviceCheckPoints list and attaches it to the recycler
     * view; at this point the list is still empty or holds rows from an earlier pass.
     */
    private fun setRecycler() {
        // requireContext throws if the fragment is not attached; this runs from onViewCreated,
        // when the fragment is attached.
        adapter = ChecklistRedesignAdapter(requireContext(), serviceCheckPoints)
        binding.rvCheckList.adapter = adapter
    }

    /**
     * Builds the checklist lines for the current service and computes a Boolean, then hands both
     * to the adapter in one call. Example: a service labelled "Handyman" gives four lines and
     * false; a service labelled "Spa at Home" gives seven lines and false; a null service gives
     * the three rebooking lines and false.
     */
    private fun mapData() {
        // Clearing first makes the method rebuild the list rather than append, so a second call,
        // for example after the view is recreated on the same fragment instance, does not double
        // the rows.
        serviceCheckPoints.clear()
        // The when matches the label by exact, case-sensitive string equality, so "General pest
        // control" and "General Pest Control" are different labels. A null service or null label
        // goes to else. Each branch adds its lines and ends with a Boolean literal that becomes
        // the value of isJobIntegrated. Only three branches yield true: "Signature Salon at Home",
        // "Personal Training at Home" and "Baby sitting services".
        val isJobIntegrated = when (supportedService?.label) {
            "Handyman" -> {
                // First of the hourly callout branches. The same callout sentence is repeated in
                // the Locksmith, Lightbulbs Lighting, Plumbing, Electrician and Curtain Hanging
                // branches, and Carpentry and Home Appliance use a version that also mentions
                // inspection, so a price change must be edited in each branch separately. This
                // branch gives four lines.
                serviceCheckPoints.add("Our callout fee is AED 129, which covers up to 1 hour of work in your home.  Any additional time spent delivering the service beyond the first hour is charged at AED 129 per hour.")
                serviceCheckPoints.add("Our team will come equipped with standard tools (i.e. hammers, drills, nails, ladder).  If additional spare parts are needed, our team may need to come back a second time to complete the service.")
                serviceCheckPoints.add("The final service charge will be based on the total hours spent plus any materials and spare parts used to deliver the service")
                serviceCheckPoints.add("Our service includes a one-month guarantee on workmanship and spare parts.")
                false
            }

            "Locksmith" -> {
                // Same opening lines as the hourly branches, with one added line about locks and
                // keys in third place, giving five lines in all.
                serviceCheckPoints.add("Our callout fee is AED 129, which covers up to 1 hour of work in your home. Any additional time spent delivering the service beyond the first hour is charged at AED 129 per hour.")
                serviceCheckPoints.add("Our team will come equipped with standard tools (i.e. hammers, drills, nails, ladder). If additional spare parts are needed, our team may need to come back a second time to complete the service.")
                serviceCheckPoints.add("New locks and keys are not included in the price, but can be provided at an additional cost. Please add your requirements in the comments.")
                serviceCheckPoints.add("The final service charge will be based on the total hours spent plus any materials and spare parts used to deliver the service.")
                serviceCheckPoints.add("Our service includes a one-month guarantee on workmanship and spare parts.")
                false
            }


            "Lightbulbs Lighting" -> {
                // The label must match "Lightbulbs Lighting" exactly, including the space; this
                // branch gives four lines in the common order: callout, tools, final charge,
                // guarantee.
                serviceCheckPoints.add("Our callout fee is AED 129, which covers up to 1 hour of work in your home. Any additional time spent delivering the service beyond the first hour is charged at AED 129 per hour.")
                serviceCheckPoints.add("Our team will come equipped with standard tools (i.e. hammers, drills, nails, ladder). If additional spare parts are needed, our team may need to come back a second time to complete the service.")
                serviceCheckPoints.add("The final service charge will be based on the total hours spent plus any materials and spare parts used to deliver the service. ")
                serviceCheckPoints.add("Our service includes a one-month guarantee on workmanship and spare parts.")
                false
            }

            "Carpentry" -> {
                // The callout sentence here adds inspection to what the fee covers, and a line
                // about materials comes before the final charge line, giving five lines.
                serviceCheckPoints.add("Our callout fee is AED 129, which covers inspection and up to 1 hour of work in your home. Any additional time spent delivering the service beyond the first hour is charged at AED 129 per hour.")
                serviceCheckPoints.add("Our team will come equipped with standard tools (i.e. hammers, drills, nails, ladder). If additional spare parts are needed, our team may need to come back a second time to complete the service.")
                serviceCheckPoints.add("Materials such as wood to build or restore your furniture is not included in the price, but can be provided at an additional cost. Please add your requirements in the comments.")
                serviceCheckPoints.add("The final service charge will be based on the total hours spent plus any materials and spare parts used to deliver the service.")
                serviceCheckPoints.add("Our service includes a one-month guarantee on workmanship and spare parts.")
                false
            }

            "Plumbing" -> {
                // Plumbing and Electrician add the same four lines, so a wording change to one
                // should be mirrored in the other if they are to stay alike.
                serviceCheckPoints.add("Our callout fee is AED 129, which covers up to 1 hour of work in your home. Any additional time spent delivering the service beyond the first hour is charged at AED 129 per hour.")
                serviceCheckPoints.add("Our team will come equipped with standard tools (i.e. hammers, drills, nails, ladder). If additional spare parts are needed, our team may need to come back a second time to complete the service.")
                serviceCheckPoints.add("The final service charge will be based on the total hours spent plus any materials and spare parts used to deliver the service.")
                serviceCheckPoints.add("Our service includes a one-month guarantee on workmanship and spare parts.")
                false
            }

            "Electrician" -> {
                serviceCheckPoints.add("Our callout fee is AED 129, which covers up to 1 hour of work in your home. Any additional time spent delivering the service beyond the first hour is charged at AED 129 per hour.")
                serviceCheckPoints.add("Our team will come equipped with standard tools (i.e. hammers, drills, nails, ladder). If additional spare parts are needed, our team may need to come back a second time to complete the service.")
                serviceCheckPoints.add("The final service charge will be based on the total hours spent plus any materials and spare parts used to deliver the service.")
                serviceCheckPoints.add("Our service includes a one-month guarantee on workmanship and spare parts.")
                false
            }

            "Furniture Assembly" -> {
                // States an hourly rate instead of a callout fee; the rest follows the common
                // tools, final charge and guarantee order, four lines in all.
                serviceCheckPoints.add("Our furniture assembly service is priced at AED 129 per hour.")
                serviceCheckPoints.add("Our team will come equipped with standard tools (i.e. hammers, drills, nails, ladder). If additional spare parts are needed, our team may need to come back a second time to complete the service.")
                serviceCheckPoints.add("The final service charge will be based on the total hours spent plus any materials and spare parts used to deliver the service.")
                serviceCheckPoints.add("Our service includes a one-month guarantee on workmanship and spare parts.")
                false
            }

            "TV Mounting" -> {
                // Uses short phrases instead of the full callout sentences, and has no final
                // charge line; four lines.
                serviceCheckPoints.add("TV cabling, TV wall mounting or TV stand mounting.")
                serviceCheckPoints.add("Team equipped with standard tools (i.e. hammers, drills, nails, ladder).")
                serviceCheckPoints.add("TV mounting braces or stands are not included in the price, but can be provided at an additional cost. Please add your requirements in the comments.")
                serviceCheckPoints.add("Our service includes a one-month guarantee on workmanship and spare parts.")
                false
            }

            "Curtain Hanging" -> {
                // Same four lines as the Plumbing and Electrician branches, under a different
                // label.
                serviceCheckPoints.add("Our callout fee is AED 129, which covers up to 1 hour of work in your home. Any additional time spent delivering the service beyond the first hour is charged at AED 129 per hour.")
                serviceCheckPoints.add("Our team will come equipped with standard tools (i.e. hammers, drills, nails, ladder). If additional spare parts are needed, our team may need to come back a second time to complete the service.")
                serviceCheckPoints.add("The final service charge will be based on the total hours spent plus any materials and spare parts used to deliver the service.")
                serviceCheckPoints.add("Our service includes a one-month guarantee on workmanship and spare parts.")
                false
            }

            "Home Appliance Repair and Installation" -> {
                // Its tools line omits the example list used elsewhere, and it adds a line about
                // off-site repair, giving five lines.
                serviceCheckPoints.add("Our callout fee is AED 129, which covers inspection and up to 1 hour of work in your home. Any additional time spent delivering the service beyond the first hour is charged at AED 129 per hour.")
                serviceCheckPoints.add("Our team will come equipped with standard tools. If additional spare parts are needed, our team may need to come back a second time to complete the service.")
                serviceCheckPoints.add("For repair services, there are cases when the appliance(s) must be taken to a specialized facility to be repaired.")
                serviceCheckPoints.add("The final service charge will be based on the total hours spent plus any materials and spare parts used to deliver the service.")
                serviceCheckPoints.add("Our service includes a one-month guarantee on workmanship and spare parts.")
                false
            }

            "Signature Salon at Home" -> {
                // One of only three branches that yield true. It adds eight lines: an
                // introduction, six service lines whose category name and text sit in one string
                // separated by a colon, and a guarantee note.
                serviceCheckPoints.add("Using the most premium of salon brands, like Essie, Orly, Dermalogica, Kevin Murphy and more, ourLuxury Salon Service comes with a Service Guarantee.   Our services include:")
                serviceCheckPoints.add("Nail care:  Choose from over 30 shades of nudes, reds and seasonal colors from Essie or Orly. ")
                serviceCheckPoints.add("Hair Care:  We offer hair trimming, styling and blowouts using products from L'Oreal and Kevin Murphy")
                serviceCheckPoints.add("Waxing and Threading: Our hair removal services using only the best waxing products, such as Rica, leaving your skin feeling supple and smooth. ")
                serviceCheckPoints.add("Facials:  Rejuvenate your skin with our award winning facials by Dermalogica. ")
                serviceCheckPoints.add("Eyebrows and Lashes:  Eyebrow threading and eyelash filling services to give that extra definition for your eyes and brows. ")
                serviceCheckPoints.add("Make up:  Glam up for your event with our fab make up packages. ")
                serviceCheckPoints.add("*Service guarantee:  While our stylists always aspire to deliver the best experience, sometimes things may not go as planned. Our Signature Salon Service comes with a Service Guarantee.   Please refer to our Terms and Conditions for the full details of our Service Guarantee. ")

                true
            }

            "Spa at Home" -> {
                // The introduction and each massage type are added as separate entries, so the
                // adapter shows each dash-prefixed item as its own row; seven lines, false.
                serviceCheckPoints.add("Whether you need a deep tissue massage or therapeutic Thai massage, RenvoBex will deliver professionally trained massage therapists, equipped with sanitized beds, towels, massage oils and scented candles. Our services include:")
                serviceCheckPoints.add("- Deep tissue massage")
                serviceCheckPoints.add("- Couples massage")
                serviceCheckPoints.add("- Reflexology massage")
                serviceCheckPoints.add("- Thai Massage")
                serviceCheckPoints.add("- Swedish Massage")
                serviceCheckPoints.add("- And many others, as we are continuously adding new and more specialized massages to our roster of services. ")
                false
            }

            "Furniture Cleaning" -> {
                // Three lines that describe the two cleaning methods; this branch gives no prices.
                serviceCheckPoints.add("Choose either a steam cleaning or shampoo cleaning service. Both services are done at your home.")
                serviceCheckPoints.add("Steam Cleaning is great for killing bacteria, fungus, dust mites, and germs. It dissolves hard to remove substances such as wax, glue, and chewing gum. It is also suitable for delicate materials.")
                serviceCheckPoints.add("Shampoo Cleaning removes dirt, stains, and smell using a high-powered vacuum and professional fabric shampoo.")
                false
            }

            "Sofa Cleaning" -> {
                // Unlike Furniture Cleaning, this branch gives per-seat prices and adds a fourth
                // line that ties cushions to seats, for example three seats means three cushions
                // cleaned.
                serviceCheckPoints.add("Choose either a steam cleaning or shampoo cleaning service. Both services are done at your home.")
                serviceCheckPoints.add("Steam Cleaning (AED 70 per seat) is great for killing bacteria, fungus, dust mites and germs. It dissolves hard to remove substances such as wax, glue and chewing gum. It is also suitable for delicate materials.")
                serviceCheckPoints.add("Shampoo Cleaning (AED 50 per seat) removes dirt, stains, and smell using a high-powered vacuum and professional fabric shampoo.")
                serviceCheckPoints.add("The cost includes cleaning cushions equivalent to the number of seats on the sofa (3 seats = 3 cushions cleaned).")
                false
            }

            "Mattress Cleaning" -> {
                // Same three method lines as the other cleaning branches, plus a line about
                // pillows at extra charge, giving four lines.
                serviceCheckPoints.add("Choose either a steam cleaning or shampoo cleaning service. Both services are done at your home. ")
                serviceCheckPoints.add("Steam Cleaning is great for killing bacteria, fungus, dust mites and germs. It dissolves hard to remove substances such as wax, glue and chewing gum. It is also suitable for delicate materials. ")
                serviceCheckPoints.add("Shampoo Cleaning removes dirt, stains, and smell using a high-powered vacuum and professional fabric shampoo.")
                serviceCheckPoints.add("Pillows can be cleaned at an additional charge per pillow.")
                false
            }

            "Carpet Cleaning" -> {
                // The measurement line comes second, before the method descriptions, so the order
                // differs from the furniture, sofa and mattress branches; four lines.
                serviceCheckPoints.add("Choose either a steam cleaning or shampoo cleaning service. Both services are done at your home.")
                serviceCheckPoints.add("The cleaners will measure your carpet(s) and the final charge will be confirmed based on the size of your carpet(s).")
                serviceCheckPoints.add("Steam cleaning is great for killing bacteria, fungus, dust mites and germs. It dissolves hard to remove substances such as wax, glue and chewing gum. It is also suitable for delicate materials.")
                serviceCheckPoints.add("Shampoo cleaning removes dirt, stains, and smell using a high-powered vacuum and professional fabric shampoo.")
                false
            }

            "General pest control" -> {
                // The five pest branches (General pest control, Move in pest control, Ants, Bed
                // Bugs, Cockroaches) each add the same three lines and yield false; changes to the
                // pest text must be made in all five.
                serviceCheckPoints.add("High-quality, municipality-approved treatment carried out by a licensed pest control company.")
                serviceCheckPoints.add("Treatments are safe and suitable your for homes and gardens, and safe for children and pets.")
                serviceCheckPoints.add("One month guarantee with one free follow up visit is included in the service.")
                false
            }

            "Move in pest control" -> {
                // Same three pest lines as above; the label starts with "Move in" and is matched
                // exactly.
                serviceCheckPoints.add("High-quality, municipality-approved treatment carried out by a licensed pest control company.")
                serviceCheckPoints.add("Treatments are safe and suitable your for homes and gardens, and safe for children and pets.")
                serviceCheckPoints.add("One month guarantee with one free follow up visit is included in the service.")
                false
            }

            "Ants" -> {
                // Same three pest lines, under the label "Ants".
                serviceCheckPoints.add("High-quality, municipality-approved treatment carried out by a licensed pest control company.")
                serviceCheckPoints.add("Treatments are safe and suitable your for homes and gardens, and safe for children and pets.")
                serviceCheckPoints.add("One month guarantee with one free follow up visit is included in the service.")
                false
            }

            "Bed Bugs" -> {
                // Same three pest lines, under the label "Bed Bugs".
                serviceCheckPoints.add("High-quality, municipality-approved treatment carried out by a licensed pest control company.")
                serviceCheckPoints.add("Treatments are safe and suitable your for homes and gardens, and safe for children and pets.")
                serviceCheckPoints.add("One month guarantee with one free follow up visit is included in the service.")
                false
            }
            "Cockroaches" -> {
                // Same three pest lines, under the label "Cockroaches".
                serviceCheckPoints.add("High-quality, municipality-approved treatment carried out by a licensed pest control company.")
                serviceCheckPoints.add("Treatments are safe and suitable your for homes and gardens, and safe for children and pets.")
                serviceCheckPoints.add("One month guarantee with one free follow up visit is included in the service.")
                false
            }
            "AC repair", "AC installation" -> {
                // This branch lists two labels, so either "AC repair" or "AC installation" reaches
                // it. It follows the hourly callout pattern but with its own fee in both the
                // callout and the hourly part of the sentence; four lines.
                serviceCheckPoints.add("Our callout fee is AED 150 which covers up to 1 hour of work in your home. Any additional time spent delivering the service beyond the first hour is charged at AED 150 per hour.")
                serviceCheckPoints.add("Our team will come equipped with standard tools (i.e. hammers, drills, nails, ladder). If additional spare parts are needed, our team may need to come back a second time to complete the service.")
                serviceCheckPoints.add("The final service charge will be based on the total hours spent plus any materials and spare parts used to deliver the service.")
                serviceCheckPoints.add("Our service includes a one-month guarantee on workmanship and spare parts.")
                false
            }

            "Dog Grooming", "Pet Grooming", "Cat Grooming" -> {
                // Three labels share this branch, so dog, cat and generic pet grooming all show
                // the same four lines, and the first line mentions both dogs and cats whichever
                // label matched.
                serviceCheckPoints.add("We offer both dog and cat grooming services. Choose from several packages and add-ons available such as hair trimming, bath, blowdry, nail clipping, teeth cleaning...etc.")
                serviceCheckPoints.add("On the day of your appointment, our mobile grooming vans will arrive at your door at the scheduled time, and your loved pet will be groomed and styled in the van with professional cleaning and grooming tools.")
                serviceCheckPoints.add("Our groomers are professionally trained and come with years of experience in handling pets of all breeds and sizes.")
                serviceCheckPoints.add("Our grooming packages start at AED 180 plus VAT.")
                false
            }

            "Water Tank Cleaning" -> {
                // Four steps, the last being drying and refilling. The else fallback below adds
                // only three tank steps, so an unmatched label shows a shorter list than this
                // branch.
                serviceCheckPoints.add("Draining the tank.")
                serviceCheckPoints.add("Dislodging and removing all residue, algae, and bacteria in the tank.")
                serviceCheckPoints.add("Disinfecting, scrubbing, and pressure-washing all tank surfaces.")
                serviceCheckPoints.add("Drying and refilling the tank.")
                false
            }

            "Women Salon" -> {
                // Six lines: an introduction followed by five category lines, each with a starting
                // price inside the string.
                serviceCheckPoints.add("Whether you need a manicure, pedicure, facial or hair treatment, RenvoBex can deliver it to you at the comfort of your home.   Just let us know where and when you need the service, and our team will be there ready to serve you.  Our professional trained beauticians can handle all requests, and our services include:")
                serviceCheckPoints.add("Nail care:  Whether classic manicures, gelish, or French, our manicures and pedicures start at AED 20 for a treatment. ")
                serviceCheckPoints.add("Hair Care:  We offer hair trimming, styling and blowouts starting at AED 70 per session.")
                serviceCheckPoints.add("Waxing and Threading: Our soothing waxing services, whether with sugar or wax, start at AED 20.  Threading services are also available. ")
                serviceCheckPoints.add("Facials:  We offer a varity of facial and skin care services leaving your skin soft, smooth and fresh, starting from AED 100")
                serviceCheckPoints.add("Massages:  What better than getting a relaxing massage at home?  We offer soothing massages starting from AED 250.")
                false
            }


            "Men Salon" -> {
                // Six lines: an introduction and five dash-prefixed category lines with no prices.
                serviceCheckPoints.add("Whether you need a manicure, pedicure, facial or hair treatment, RenvoBex can deliver it to you at the comfort of your home.   Just let us know where and when you need the service, and our barbers will be there ready to serve you.  Our services include")
                serviceCheckPoints.add("- Nail care:  Classic manicures and pedicures")
                serviceCheckPoints.add("- Hair Care:  Hair trimming, styling, beard shaving and trimming")
                serviceCheckPoints.add("- Waxing and Threading services for your face and body")
                serviceCheckPoints.add("- Facials:  A variety of facial and skin care services")
                serviceCheckPoints.add("- Massages:  A variety of 60,90 and 120 minute massages at home")
                false
            }


            "Personal Training at Home" -> {
                // One of the three branches that yield true; six lines, an introduction followed
                // by five training types.
                serviceCheckPoints.add("Whatever your fitness goal, RenvoBex, partnered with Enhance Fitness, can deliver personal trainers to your door.   Just let us know where and when you need your training session and the type of training you are looking for.  Our personal trainers are certified and licensed to support you in your fitness journey.")
                serviceCheckPoints.add("General fitness: Customize your personal training session with our trainers, to achieve your fitness and wellness goal.")
                serviceCheckPoints.add("Yoga: Take up this ancient practice for both your physical and mental strength.")
                serviceCheckPoints.add("Body building: Tone your muscles and build up physical strength with this age-old fitness routine.")
                serviceCheckPoints.add("Boxing: Brush up on your sparring skills with our experienced trainers.")
                serviceCheckPoints.add("And many more fitness sessions will be added, so please check back soon.")
                true
            }

            "IV Drip Treatments" -> {
                // Several entries contain embedded newline characters, so one checklist entry
                // spans several lines of text on screen; this branch adds eight entries, four of
                // them numbered items.
                serviceCheckPoints.add("Get a registered nurse to visit you in the comfort of your own home or office, at the date and time of your choosing.")
                serviceCheckPoints.add("All therapies are to be strictly advised by a doctor only. Doctor consultation is included in the service. A doctor will call you to discuss your needs before treatment.")
                serviceCheckPoints.add("We have partnered with DHA (Dubai Health Authority) and MOH (Ministry of Health) licensed medical clinics and hospitals for this service.")
                // The numbering inside these strings is plain text; the adapter gets four separate
                // entries, and renumbering means editing each string.
                serviceCheckPoints.add("Contraindications to IV Drip Therapy\nPlease do not use these services if you meet any of the below criteria.")
                serviceCheckPoints.add("1. Pregnancy")
                serviceCheckPoints.add("2. Absolute:\n - Dialysis")
                serviceCheckPoints.add("3. Relative:\n - Nephrolithiasis\n - Chronic Renal Failure\n - Congestive Heart Failure\n - Allergy or sensitivity to components\n - G6PD deficiency\n - Poorly controlled hypertension and/or Diabetes\n - Seizure disorder\n - Cardiac arrhythmia")
                serviceCheckPoints.add("4. Past medical history:\n - G6PD Deficiency (Favism)\n - Chronic Renal Failure\n - Congestive Heart Disease/ General Edema\n - Atrial Fibrillation/Digoxin\n - Low blood pressure (90/60)\n - Low K level\n - Taking any Diuretics, Beta agonists and/or Steroids (K depleting medications) \n - Known Allergy for any vitamin/mineral/amino acid")
                false
            }

            "Nurse at Home" -> {
                // Seven lines; the visit length and what is charged separately are stated here
                // only as text.
                serviceCheckPoints.add("Get a registered nurse to visit you in the comfort of your own home or office, at the date and time of your choosing.")
                serviceCheckPoints.add("We have partnered with DHA (Dubai Health Authority) and MOH (Ministry of Health) licensed medical clinics and hospital for this service.")
                serviceCheckPoints.add("A nurse will call you to discuss your requirements before visiting and will come prepared.")
                serviceCheckPoints.add("The nurse stays for as long as the service is required (maximum upto 1 hour).")
                serviceCheckPoints.add("The nurse can attend to simple  medical care tasks such as wound dressing, changing bandages, administering injections and IV's, etc.")
                serviceCheckPoints.add("Medication and materials are charged separately.")
                serviceCheckPoints.add("We do not accept insurance policies. Please speak to your insurance policy provider about policy coverage for these services and to learn how to make claims for reimbursement.")
                false
            }

            "PCR Test" -> {
                // Five lines; the last string starts with a leading space, which is shown as part
                // of the row text.
                serviceCheckPoints.add("Get a PCR test in the comfort of your own home or office, at the date and time of your choosing.")
                serviceCheckPoints.add("We have partnered with DHA (Dubai Health Authority) and MOH (Ministry of Health) licensed medical clinics and labs to conduct these tests.")
                serviceCheckPoints.add("A qualified nurse will come to your home or office to take your test swab.")
                serviceCheckPoints.add("Results will be sent to you within 24 hours via email and SMS.  Also, your results will be uploaded on the Al Hosn app.")
                serviceCheckPoints.add(" If you require urgent results, choose from our Express or Premium services which can deliver the results to you in 7-12 hours")
                false
            }

            "Doctor at Home" -> {
                // Six lines; the closing insurance line is the same text used in the Nurse at Home
                // and Lab Tests branches.
                serviceCheckPoints.add("Get a GP Doctor to visit you in the comfort of your own home or office, at the date and time of your choosing.")
                serviceCheckPoints.add("We have partnered with DHA (Dubai Health Authority) and MOH (Ministry of Health) licensed medical clinics and hospital for this service.")
                serviceCheckPoints.add("A nurse will call you to discuss your requirements before the doctors visit.")
                serviceCheckPoints.add("The doctor will take your vitals, conduct an examination and discuss your concerns in detail with you and will also prescribe any medication, tests or followup steps.")
                serviceCheckPoints.add("Medication is not included in the service.")
                serviceCheckPoints.add("We do not accept insurance policies. Please speak to your insurance policy provider about policy coverage for these services and to learn how to make claims for reimbursement.")
                false
            }

            "Lab Tests" -> {
                // Six lines describing the call, sample and result flow, ending with the shared
                // insurance line.
                serviceCheckPoints.add("Get a medical blood test in the comfort of your own home or office, at the date and time of your choosing.")
                serviceCheckPoints.add("We have partnered with DHA (Dubai Health Authority) and MOH (Ministry of Health) licensed medical clinics and labs to conduct these tests.")
                serviceCheckPoints.add("A healthcare professional will call you to discuss your requirements before visiting.")
                serviceCheckPoints.add("A qualified nurse will come to your home or office to take your test sample.")
                serviceCheckPoints.add("Results will be sent to you within the specified time via email.")
                serviceCheckPoints.add("We do not accept insurance policies. Please speak to your insurance policy provider about policy coverage for these services and to learn how to make claims for reimbursement.")
                false
            }

            "Baby sitting services" -> {
                // The current city is read from USER when mapData runs and is placed into the
                // first line, so the text reflects the city at the time the sheet is opened. This
                // branch is one of the three that yield true; five lines.
                serviceCheckPoints.add("RenvoBex has partnered with licensed babysitting agencies in ${USER.getCurrentCity()} to ensure that your children are happy and safe while being looked after.  When you book a babysitter through RenvoBex, rest assured that she is professionally trained to handle children of all ages, with complete first aid and life support training.")
                serviceCheckPoints.add("Our babysitters and nannies are professionally trained to look after children of all ages, including newborns, and are certified in life support and first aid training.")
                serviceCheckPoints.add("Our part-time babysitting service is available 7 days a week, and 24 hours a day.")
                serviceCheckPoints.add("Our service is charged on an hourly basis, starting from AED 55 hour, with a minimum of 4 hours for the service.")
                serviceCheckPoints.add("For full-time nannies (live out), please contact us at support@homehelp.example")
                true
            }

            "Part-time Cleaning Service" -> {
                // Six lines, one per task area, ending with a note on cleaning materials.
                serviceCheckPoints.add("Dusting, wiping and cleaning all tops and surfaces in the home.")
                serviceCheckPoints.add("Sweeping, vacuuming and mopping all floors in the home.")
                serviceCheckPoints.add("Washing dishes, and cleaning all surfaces and fixtures in the kitchen.")
                serviceCheckPoints.add("Cleaning all floors and fixtures in all bathrooms.")
                serviceCheckPoints.add("Laundry and ironing, and cleaning of interior windows if requested.")
                serviceCheckPoints.add("Cleaning materials can be provided at an additional charge.")
                false
            }

            "Deep cleaning" -> {
                // Six lines; the label "Deep cleaning" uses a lowercase c and is matched exactly.
                serviceCheckPoints.add("Dusting, wiping and cleaning all tops and surfaces including furniture, tables, counters, and fixtures.")
                serviceCheckPoints.add("Sweeping, vacuuming, mopping and scrubbing all floors, with corners of each room and awkward areas behind or under furniture also thoroughly cleaned.")
                serviceCheckPoints.add("Cleaning the refrigerator, oven, and other kitchen appliances.")
                serviceCheckPoints.add("Removing and cleaning all contents inside cabinets and closets. After the cleaning, all belongings will be placed back where the cleaner found them .")
                serviceCheckPoints.add("Cleaning all interior windows, windowsills, grills, ventilators, ceiling fans, and exhaust fans (easily reachable with a ladder), and removing any stains or mildew.")
                serviceCheckPoints.add("Steam Cleaning/Grout Cleaning can be provided at an additional charge.")
                false
            }

            "Move in move out painting" -> {
                // Four lines; this label is separate from the plain "Painting" label further down,
                // which shows quote-request text instead.
                serviceCheckPoints.add("Restoring paint back to white or off white.")
                serviceCheckPoints.add("Covering nail marks, small holes and minor damage.")
                serviceCheckPoints.add("High quality paint (Jotun or similar).")
                serviceCheckPoints.add("Other services such as painting with colored paint that is not white or off-white, painting ceilings or exterior walls, removing wallpaper, fixing water damage on walls, using special paint or brushes or special equipment/materials such as scaffolding can be provided at an additional charge.")
                false
            }

            "Cleaning and Sanitization" -> {
                // Five lines, ending with the note that cleaning before sanitization costs extra.
                serviceCheckPoints.add("Sanitization equipment and biocides that are government-approved, safe for homes and offices, and are proven to kill over 99% of all germs and viruses.")
                serviceCheckPoints.add("Wiping all tops and surfaces in the home.")
                serviceCheckPoints.add("Sanitizing all floors, tops, surfaces, fixtures, and furniture.")
                serviceCheckPoints.add("Sanitizing all door handles, knobs, switches, and other frequently touched items in the home.")
                serviceCheckPoints.add("A cleaning service can be provided before the sanitization service at an additional charge.")
                false
            }

            "Small Move" -> {
                // Three lines for a small furniture move; no form or quote is mentioned, unlike
                // Local Move.
                serviceCheckPoints.add("Perfect for moving a few pieces of furniture from one location to another.")
                serviceCheckPoints.add("Our team will pick up your items, load them into a delivery truck and deliver them to their destination.")
                serviceCheckPoints.add("Professional high-quality movers, available 7 days a week from 8AM to 6PM.")
                false
            }

            "Local Move" -> {
                // Local Move, International Move, Storage and Painting each add three lines in the
                // same form, quote and vetting pattern, with only the last line or the company
                // type differing.
                serviceCheckPoints.add("Fill out this short form, and our professional moving companies will submit their best quote for your move.")
                serviceCheckPoints.add("Compare their quotes and user reviews, and choose the company of your choice.")
                serviceCheckPoints.add("All moving companies on our platform are licensed and vetted through hundreds of customer reviews.")
                false
            }

            "International Move" -> {
                // Same first two lines as Local Move; the third line speaks of international
                // certification instead of reviews.
                serviceCheckPoints.add("Fill out this short form, and our professional moving companies will submit their best quote for your move.")
                serviceCheckPoints.add("Compare their quotes and user reviews, and choose the company of your choice.")
                serviceCheckPoints.add("All moving companies on our platform are licensed and internationally certified for international moving and relocation services.")
                false
            }

            "Laundry and Dry cleaning" -> {
                // Six lines: an introduction, four lines with one service and its price each, and
                // a delivery note.
                serviceCheckPoints.add("Choose the time and place you want your laundry picked up. Our driver will pick up your items. Inform the driver what service you need:")
                serviceCheckPoints.add("Wash & fold: AED 49 + VAT per bag")
                serviceCheckPoints.add("Iron only: AED 69 + VAT per bag")
                serviceCheckPoints.add("Wash & iron: AED 99 + VAT per bag")
                serviceCheckPoints.add("Dry Cleaning: Priced per piece")
                serviceCheckPoints.add("Your items will be delivered back to you within 48 hours (next day delivery available at an extra charge). The final service charge will be confirmed after pickup. ")
                false
            }

            "Maintenance" -> {
                // Five lines describing the order of the request: form, review, quote, schedule,
                // payment.
                serviceCheckPoints.add("Fill out this short form describing the service that you need.")
                serviceCheckPoints.add("Our team will review your request, and may contact you to ask you additional questions or schedule a site visit to understand the scope of work.")
                serviceCheckPoints.add("Based on the information you provide, we will get you a custom quote for the service.")
                serviceCheckPoints.add("If you’re happy with the quote, we’ll schedule the service at the data and time you need.")
                serviceCheckPoints.add("Pay for the service with cash or credit card only after the service is completed.")
                false
            }

            "AC cleaning" -> {
                // Three lines, one per cleaning tier, each carrying its own starting price per
                // unit.
                serviceCheckPoints.add("Regular AC Cleaning (starting at AED 179 per unit) includes cleaning of filters, vents and water trays, and general maintenance of the unit.")
                serviceCheckPoints.add("AC Duct Cleaning & Sanitization (starting at AED 550 per unit) includes cleaning, vacuuming, and sanitizing of ducts to remove dust, debris, mold and bacteria from the unit.")
                serviceCheckPoints.add("AC Deep Coil Cleaning (started at AED 700 per unit) includes deep cleaning the AC coil unit and fan motor to remove dust, mold, debris and bacteria.")
                false
            }

            "Storage" -> {
                // Three lines in the quote-request pattern, here for storage companies.
                serviceCheckPoints.add("Fill out this short form, and our professional storage companies will submit their best quote for your request.")
                serviceCheckPoints.add("Compare their quotes and user reviews, and choose the company of your choice.")
                serviceCheckPoints.add("All storage companies on our platform are licensed and vetted through hundreds of customer reviews.")
                false
            }

            "Painting" -> {
                // Three lines in the quote-request pattern; only the exact label "Painting"
                // reaches this branch.
                serviceCheckPoints.add("Fill out this short form, and our professional painting companies will submit their best quote for your request.")
                serviceCheckPoints.add("Compare their quotes and user reviews, and choose the company of your choice.")
                serviceCheckPoints.add("All painting companies on our platform are licensed and vetted through hundreds of customer reviews.")
                false
            }

            else -> {
                // A service with an unlisted or missing label falls back to the tank-cleaning steps
                if (supportedService != null) {
                    // These lines are added only when a service exists but its label matched no
                    // branch. A null service also lands in else but adds nothing here, and the
                    // check below gives it the rebooking lines instead. Example: a service
                    // labelled "Gardening" shows these three lines and false.
                    serviceCheckPoints.add("Draining the tank.")
                    serviceCheckPoints.add("Dislodging and removing removing all residue, algae, and bacteria in the tank.")
                    serviceCheckPoints.add("Disinfecting, scrubbing, and pressure-washing all tank surfaces.")
                }
                // The else branch always yields false, whether or not tank lines were added.
                false
            }
        }
        // Runs after the when, so it depends on the else branch having added nothing for a null
        // service. A null service leaves the list holding exactly these three lines with the flag
        // false; a non-null service never reaches them, whatever its label.
        if (supportedService == null) {
            serviceCheckPoints.add("By using this feature, you can book a service with the same service provider that delivered your service in the past.")
            serviceCheckPoints.add("Once you make the booking, we will post this job to the same service provider.")
            serviceCheckPoints.add("Our operations team may contact you if there a need to slightly adjust the timing of your service to accommodate your request for the same provider.")
        }
        // Passes the same list instance and the flag in one call; with a null adapter the safe
        // call skips the update, which is why setRecycler must run first.
        adapter?.updateAdapter(serviceCheckPoints, isJobIntegrated)
    }
}
