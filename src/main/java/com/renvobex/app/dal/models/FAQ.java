package com.renvobex.app.dal.models;

/**
 * A question and its answer (HTML) on the FAQs screen.
 */
public class FAQ {

    private String question;
    private String answer;

    public FAQ(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
