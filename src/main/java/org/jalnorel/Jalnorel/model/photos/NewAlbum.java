/*
 * Collects the values for a new photo album: names and descriptions in three variants, publication
 * start and end strings, one cover photo, lists of stage, course and class ids, and seven audience
 * flags. Callers fill it through the setters and read it back either field by field or regrouped.
 * getNames, getDescriptions and getPhoto pack related fields into fresh maps, and the three *Str
 * methods flatten the id lists into bracketed strings. No setter validates or copies its argument,
 * so the lists are held by reference and later changes by the caller show up here.
 */
package org.jalnorel.Jalnorel.model.photos;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewAlbum implements Serializable {

    /**
     * Name variants, which getNames places under the keys 1, 4 and 5 in this order.
     */
    private String nameCat;
    private String nameEsp;
    private String nameEng;

    /**
     * Description variants, keyed by getDescriptions in the same way as the names.
     */
    private String descriptionCat;
    private String descriptionEsp;
    private String descriptionEng;

    /**
     * Kept as raw strings; no date format is parsed or checked here.
     */
    private String publicationDate;
    private String publicationEndDate;

    /**
     * Cover photo parts, which getPhoto returns together as the entries name, size and data.
     */
    private String homePhotoName;
    private int homePhotoSize;
    private String homePhotoData;

    /**
     * Id lists read by the *Str methods, which need them to be non-null: iterating a null list
     * throws NullPointerException.
     */
    private List<String> stages;
    private List<String> courses;
    private List<String> classes;

    /**
     * Audience flags; each is stored on its own, and nothing here makes checkAllUsers override or
     * clear the others.
     */
    private boolean checkExternal;
    private boolean checkInternal;
    private boolean checkAllUsers;
    private boolean checkAdminServices;
    private boolean checkTeachers;
    private boolean checkStudents;
    private boolean checkParents;


    public String getNameCat() {
        return nameCat;
    }

    public void setNameCat(String nameCat) {
        this.nameCat = nameCat;
    }

    public String getNameEsp() {
        return nameEsp;
    }

    public void setNameEsp(String nameEsp) {
        this.nameEsp = nameEsp;
    }

    public String getNameEng() {
        return nameEng;
    }

    public void setNameEng(String nameEng) {
        this.nameEng = nameEng;
    }

    public String getDescriptionCat() {
        return descriptionCat;
    }

    public void setDescriptionCat(String descriptionCat) {
        this.descriptionCat = descriptionCat;
    }

    public String getDescriptionEsp() {
        return descriptionEsp;
    }

    public void setDescriptionEsp(String descriptionEsp) {
        this.descriptionEsp = descriptionEsp;
    }

    public String getDescriptionEng() {
        return descriptionEng;
    }

    public void setDescriptionEng(String descriptionEng) {
        this.descriptionEng = descriptionEng;
    }

    public String getPublicationDate() {
        return publicationDate;
    }

    public void setPublicationDate(String publicationDate) {
        this.publicationDate = publicationDate;
    }

    public String getPublicationEndDate() {
        return publicationEndDate;
    }

    public void setPublicationEndDate(String publicationEndDate) {
        this.publicationEndDate = publicationEndDate;
    }

    public String getHomePhotoName() {
        return homePhotoName;
    }

    public void setHomePhotoName(String homePhotoName) {
        this.homePhotoName = homePhotoName;
    }

    public int getHomePhotoSize() {
        return homePhotoSize;
    }

    public void setHomePhotoSize(int homePhotoSize) {
        this.homePhotoSize = homePhotoSize;
    }

    public String getHomePhotoData() {
        return homePhotoData;
    }

    public void setHomePhotoData(String homePhotoData) {
        this.homePhotoData = homePhotoData;
    }

    public List<String> getStages() {
        return stages;
    }

    public void setStages(List<String> stages) {
        this.stages = stages;
    }

    public List<String> getCourses() {
        return courses;
    }

    public void setCourses(List<String> courses) {
        this.courses = courses;
    }

    public List<String> getClasses() {
        return classes;
    }

    public void setClasses(List<String> classes) {
        this.classes = classes;
    }

    public boolean isCheckExternal() {
        return checkExternal;
    }

    public void setCheckExternal(boolean checkExternal) {
        this.checkExternal = checkExternal;
    }

    public boolean isCheckInternal() {
        return checkInternal;
    }

    public void setCheckInternal(boolean checkInternal) {
        this.checkInternal = checkInternal;
    }

    public boolean isCheckAllUsers() {
        return checkAllUsers;
    }

    public void setCheckAllUsers(boolean checkAllUsers) {
        this.checkAllUsers = checkAllUsers;
    }

    public boolean isCheckAdminServices() {
        return checkAdminServices;
    }

    public void setCheckAdminServices(boolean checkAdminServices) {
        this.checkAdminServices = checkAdminServices;
    }

    public boolean isCheckTeachers() {
        return checkTeachers;
    }

    public void setCheckTeachers(boolean checkTeachers) {
        this.checkTeachers = checkTeachers;
    }

    public boolean isCheckStudents() {
        return checkStudents;
    }

    public void setCheckStudents(boolean checkStudents) {
        this.checkStudents = checkStudents;
    }

    public boolean isCheckParents() {
        return checkParents;
    }

    public void setCheckParents(boolean checkParents) {
        this.checkParents = checkParents;
    }

    /**
     * Builds a new HashMap on each call, so edits to the result don't reach the fields. A null
     * name is kept as a null value under its key, not left out. The map is returned as Object, so
     * callers must cast it to use it as a map.
     */
    public Object getNames() {
        Map<String, String> names = new HashMap<>();
        names.put("1", nameCat);
        names.put("4", nameEsp);
        names.put("5", nameEng);

        return names;
    }

    /**
     * Same layout as getNames: key 1 gets descriptionCat, key 4 descriptionEsp and key 5
     * descriptionEng, in a new map on each call.
     */
    public Object getDescriptions() {
        Map<String, String> descriptions = new HashMap<>();
        descriptions.put("1", descriptionCat);
        descriptions.put("4", descriptionEsp);
        descriptions.put("5", descriptionEng);

        return descriptions;
    }

    /**
     * The size is boxed to Integer, hence the Object value type. With no photo set, the map still
     * has all three keys, holding null, 0 and null.
     */
    public Object getPhoto() {
        Map<String, Object> photo = new HashMap<>();
        photo.put("name", homePhotoName);
        photo.put("size", homePhotoSize);
        photo.put("data", homePhotoData);

        return photo;
    }

    /**
     * Wraps each stage in a one-element list and appends that list's toString, so stages ["3",
     * "7"] give "[3][7]" and an empty list gives "".
     */
    public String getStagesStr() {
        StringBuilder stagesStr = new StringBuilder();
        for (String stage : stages) {
            java.util.List<String> elem = new ArrayList<String>();
            elem.add(stage);
            stagesStr.append(elem);
        }

        return stagesStr.toString();
    }

    /**
     * Uses the same bracketing as getStagesStr: courses ["a"] give "[a]". courses must be set
     * first, or the loop throws.
     */
    public String getCoursesStr() {
        StringBuilder coursesStr = new StringBuilder();
        for (String course : courses) {
            java.util.List<String> elem = new ArrayList<String>();
            elem.add(course);
            coursesStr.append(elem);
        }

        return coursesStr.toString();
    }

    /**
     * Uses the same bracketing for class ids; a null element is appended as "[null]".
     */
    public String getClassesStr() {
        StringBuilder classesStr = new StringBuilder();
        for (String classroom : classes) {
            java.util.List<String> elem = new ArrayList<String>();
            elem.add(classroom);
            classesStr.append(elem);
        }

        return classesStr.toString();
    }
}
