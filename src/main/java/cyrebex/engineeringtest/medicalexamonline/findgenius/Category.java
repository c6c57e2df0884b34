/*
 * Plain data holder for one list row: three text fields read and written through accessor pairs,
 * plus an integer status set through setStatus.
 */
package cyrebex.engineeringtest.medicalexamonline.findgenius;

/**
 * One row of the notification or discussion list.
 */
public class Category {

    private int status;
    /**
     * The three strings stay null until their setters run, so a getter called first returns null.
     */
    private String categoryTT, subjectname, chaptername;

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCategoryTT() {
        return categoryTT;
    }

    public void setCategoryTT(String categoryTT) {
        this.categoryTT = categoryTT;
    }

    public String getSubjectname() {
        return subjectname;
    }

    public void setSubjectname(String subjectname) {
        this.subjectname = subjectname;
    }

    public String getChaptername() {
        return chaptername;
    }

    public void setChaptername(String chaptername) {
        this.chaptername = chaptername;
    }
}
