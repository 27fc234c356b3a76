/*
 * Holds a template's id and name; the id can be set but not read back through a getter.
 */
package com.example.sumitgohil.sticker.model;

public class Template {

    int templateId;
    String templateName;


    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }
}
