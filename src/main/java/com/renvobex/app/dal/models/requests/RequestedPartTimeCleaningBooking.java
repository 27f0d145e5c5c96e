/*
 * A request model for a part-time cleaning booking, serialized by Gson. The model holds the start
 * date, time, hours, worker count, frequency, equipment and a list of week-day numbers. The
 * constructors copy their arguments and then fill the week-day list, either from the start date
 * through DateUtils or from a list the caller gives.
 */
package com.renvobex.app.dal.models.requests;

import com.google.gson.annotations.SerializedName;
import com.renvobex.app.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

public class RequestedPartTimeCleaningBooking {

  @SerializedName("bookingStartDate")
  private String bookingStartDate;
  @SerializedName("numberOfWeekDays")
  private List<Integer> numberOfWeekDays;
  @SerializedName("bookingTime")
  private String bookingTime;
  @SerializedName("equipmentNeeded")
  private String equipmentNeeded;
  @SerializedName("hoursRequired")
  private int hoursRequired;
  @SerializedName("numberOfWorkers")
  private int numberOfWorkers;
  @SerializedName("requestFrequency")
  private int requestFrequency;

  /**
   * Leaves every field unset; numberOfWeekDays stays null until one of its setters runs.
   */
  public RequestedPartTimeCleaningBooking() {
  }

  public RequestedPartTimeCleaningBooking(String bookingStartDate, String bookingTime, int hoursRequired, int numberOfWorkers, int requestFrequency, String equipmentNeeded) {
    this.bookingStartDate = bookingStartDate;
    this.bookingTime = bookingTime;
    this.hoursRequired = hoursRequired;
    this.numberOfWorkers = numberOfWorkers;
    this.requestFrequency = requestFrequency;
    this.equipmentNeeded = equipmentNeeded;

    // The week days come from the start date alone; which setNumberOfWeekDays overload runs
    // depends on what DateUtils.getWeekDay returns.
    setNumberOfWeekDays(DateUtils.getWeekDay(bookingStartDate));
  }

  public RequestedPartTimeCleaningBooking(String bookingStartDate, String bookingTime, int hoursRequired, int numberOfWorkers, int requestFrequency, String equipmentNeeded, List<Integer> weekDays) {
    this.bookingStartDate = bookingStartDate;
    this.bookingTime = bookingTime;
    this.hoursRequired = hoursRequired;
    this.numberOfWorkers = numberOfWorkers;
    this.requestFrequency = requestFrequency;
    this.equipmentNeeded = equipmentNeeded;

    // The caller's list is copied rather than kept, so later changes to weekDays do not reach this
    // object.
    setNumberOfWeekDays(weekDays);
  }

  public String getBookingStartDate() {
    return bookingStartDate;
  }

  public void setBookingStartDate(String bookingStartDate) {
    this.bookingStartDate = bookingStartDate;
  }

  public String getBookingTime() {
    return bookingTime;
  }

  public void setBookingTime(String bookingTime) {
    this.bookingTime = bookingTime;
  }

  public String getEquipmentNeeded() {
    // Null is reported as an empty string, so callers never need a null check for equipment.
    return equipmentNeeded == null ? "" : equipmentNeeded;
  }

  public void setEquipmentNeeded(String equipmentNeeded) {
    this.equipmentNeeded = equipmentNeeded;
  }

  public int getHoursRequired() {
    return hoursRequired;
  }

  public void setHoursRequired(int hoursRequired) {
    this.hoursRequired = hoursRequired;
  }

  public int getNumberOfWorkers() {
    return numberOfWorkers;
  }

  public void setNumberOfWorkers(int numberOfWorkers) {
    this.numberOfWorkers = numberOfWorkers;
  }

  public int getRequestFrequency() {
    return requestFrequency;
  }

  public void setRequestFrequency(int requestFrequency) {
    this.requestFrequency = requestFrequency;
  }

  public List<Integer> getNumberOfWeekDays() {
    // Returns the stored list itself, not a copy, and null if no week-day setter has run.
    return numberOfWeekDays;
  }

  /**
   * This replaces any earlier days with a fresh copy. A null argument makes addAll throw
   * NullPointerException.
   */
  public void setNumberOfWeekDays(List<Integer> numberOfWeekDays) {
    this.numberOfWeekDays = new ArrayList<>();
    this.numberOfWeekDays.addAll(numberOfWeekDays);
  }

  /**
   * Adds one day at the front and keeps the existing ones, creating the list on first use. For
   * example, with [3, 5] stored, passing 1 gives [1, 3, 5]. Duplicates are not rejected.
   */
  public void setNumberOfWeekDays(int day) {
    if (this.numberOfWeekDays == null)
      this.numberOfWeekDays = new ArrayList<>();
    this.numberOfWeekDays.add(0, day);
  }

}
