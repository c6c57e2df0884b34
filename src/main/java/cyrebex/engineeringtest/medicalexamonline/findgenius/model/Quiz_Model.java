package cyrebex.engineeringtest.medicalexamonline.findgenius.model;

/**
 * One question of a test: its text, its four options and its right answer. A row of Quizapp.
 */
public class Quiz_Model {

    private String question, option1, option2, option3, option4, answer;

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String[] getOptions() {
        return new String[]{option1, option2, option3, option4};
    }

    public void setOptions(String option1, String option2, String option3, String option4) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }
}
