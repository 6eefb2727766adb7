package com.torletix;

import java.util.ArrayList;

public class PdfForm
{
    // the parent document 
    Document parentDocumentRef;
    
    // the array list of added form fields
    ArrayList<PdfFormField> formFields;
    
    // the array list of added radio form field groups
    ArrayList<PdfFormRadioButtonsGroup> radioButtonsGroups;
    
    // Constructor
    PdfForm(Document parentDocument)
    {
	// the parent document 
	this.parentDocumentRef = null;
    
	// the array list of added form fields
	this.formFields = new ArrayList<PdfFormField>();
    
	// the array list of added radio form field groups
	this.radioButtonsGroups = new ArrayList<PdfFormRadioButtonsGroup>();
    
	// the parent document
	parentDocumentRef = parentDocument;
    }
			
    // Gets the parent document object
    public Document parentDocument()
    {
	return parentDocumentRef;
    }
		
    // Adds a Check Box field to the PDF document
    public void addCheckBox(PdfPage page, PdfFormCheckBox field)
    { 
	field.parentForm = this;
			
	parentDocument().operations.add(new AddFormFieldOperation(page, field, false, 0, false, true, 
					0, false, true));

	formFields.add(field);
    }
				
    // Adds a List Box field to the PDF document
    public void addListBox(PdfPage page, PdfFormListBox field)
    {
	field.parentForm = this;
			
	parentDocument().operations.add(new AddFormFieldOperation(page, field, false, 0, false, true, 
					0, false, true));
		
	formFields.add(field);
    }
				
    // Adds a Button field to the PDF document
    public void addButton(PdfPage page, PdfFormButton field)
    {
	field.parentForm = this;
			
	parentDocument().operations.add(new AddFormFieldOperation(page, field, false, 0, false, true, 
					0, false, true));
				
	formFields.add(field);
    }
				
    // Adds a Text Box field to the PDF document
    public void addTextBox(PdfPage page, PdfFormTextBox field)
    {
	field.parentForm = this;
			
	parentDocument().operations.add(new AddFormFieldOperation(page, field, false, 0, false, true, 
						0, false, true));
				
	formFields.add(field);
    }
				
    // Adds a Combo Box field to the PDF document
    public void addComboBox(PdfPage page, PdfFormComboBox field)
    {
	field.parentForm = this;
			
	parentDocument().operations.add(new AddFormFieldOperation(page, field, false, 0, false, true, 
						0, false, true));
				
	formFields.add(field);
    }

    // Adds a Radio Buttons Group field to the PDF document
    public void addRadioButtonsGroup(PdfPage page, PdfFormRadioButtonsGroup field)
    {
	field.parentForm = this;
			
	parentDocument().operations.add(new AddFormFieldOperation(page, field, false, 0, false, true, 
						0, false, true));
				
	formFields.add(field);
	radioButtonsGroups.add(field);
    }

    // Flattens the fields from the PDF document
    public void flattenFields()
    {
	parentDocument().operations.add(new FlattenFormFieldsOperation());
    }
}
