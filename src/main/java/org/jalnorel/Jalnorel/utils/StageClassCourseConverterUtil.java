/*
 * Flattens stages, courses and classrooms into StageClassCourseModel entries that keep only each
 * item's id and name. Each method walks its input in order and returns a new ArrayList with the
 * same size and order, so positions line up with the source list.
 */
package org.jalnorel.Jalnorel.utils;

import java.util.ArrayList;
import java.util.List;

import org.jalnorel.Jalnorel.model.photos.Classroom;
import org.jalnorel.Jalnorel.model.photos.Course;
import org.jalnorel.Jalnorel.model.photos.Stage;
import org.jalnorel.Jalnorel.model.photos.StageClassCourseModel;

public class StageClassCourseConverterUtil {

    /**
     * An empty input gives an empty list. A null input throws NullPointerException from the
     * for-each loop.
     */
    public static List<StageClassCourseModel> convertFromStages(List<Stage> stages){
        List<StageClassCourseModel> stageClassCourseModels = new ArrayList<>();
        for (Stage stage : stages) {
            stageClassCourseModels.add(new StageClassCourseModel(stage.getId(), stage.getName()));
        }
        return stageClassCourseModels;
    }

    /**
     * This is the same id and name mapping as for stages, applied to courses.
     */
    public static List<StageClassCourseModel> convertFromCourses(List<Course> courses){
        List<StageClassCourseModel> stageClassCourseModels = new ArrayList<>();
        for (Course course : courses) {
            stageClassCourseModels.add(new StageClassCourseModel(course.getId(), course.getName()));
        }
        return stageClassCourseModels;
    }

    /**
     * This is the same id and name mapping as for stages, applied to classrooms.
     */
    public static List<StageClassCourseModel> convertFromClasses(List<Classroom> classrooms){
        List<StageClassCourseModel> stageClassCourseModels = new ArrayList<>();
        for (Classroom classroom : classrooms) {
            stageClassCourseModels.add(new StageClassCourseModel(classroom.getId(), classroom.getName()));
        }
        return stageClassCourseModels;
    }
}
