package com.torletix;

public class PdfFormField
{
    // the field action
    private PdfAction action;
    
    // the field name
    private String fieldName;
    
    // the default value for the field
    private Object defaultFieldValue;
    
    // the flag if the field is read only
    private boolean readOnlyFlag;
    
    // the flag if the field is required
    private boolean requiredFlag;
    
    // the flag if the field is exported 
    private boolean exportFlag;
    
    // the field tooltip text
    private String toolTipText;
    
    // the field style
    PdfFormFieldStyle fieldStyle;
    
    // the initial bounding rectangle 
    RectangleFloat boundingRect;
    
    // the field flatten flag
    private boolean flattenFlag;
    
    // the parent form
    PdfForm parentForm;
    
    // the form field type
    FormFieldType fieldType;
    
    // the message of the exception thrown when the field has no parent form
    private static final String errorText;
        
    // Constructor
    public PdfFormField()
    {
	// the field action
	this.action = null;
    
	// the field name
	this.fieldName = null;
    
	// the default value for the field
	this.defaultFieldValue = null;
    
	// the flag if the field is read only
	this.readOnlyFlag = false;
    
	// the flag if the field is required
	this.requiredFlag = false;
    
	// the flag if the field is exported 
	this.exportFlag = true;
    
	// the field tooltip text
	this.toolTipText = null;
    
	// the field style
	this.fieldStyle = null;
    
	// the initial bounding rectangle 
	this.boundingRect = RectangleFloat.EMPTY;
    
	// the field flatten flag
	this.flattenFlag = false;
    
	// the parent form
	this.parentForm = null;
    
	// the form field type
	this.fieldType = FormFieldType.None;
    }
			
    // Gets the parent form object
    public PdfForm parentForm()
    {
	return parentForm;
    }
		
    // Sets the field action
    public void setAction(PdfAction value) throws Exception
    {
	boolean bypass = PageElement.bypass;

	if (!bypass)
	{
	    if (parentForm == null)
	    {
		throw new Exception(errorText);
	    }

	    action = value;
	}
		
	parentForm.parentDocument().addActionOperation(action, false, parentForm.formFields.indexOf(this));
    }
		
    // Returns form field name
    public String name()
    {
	return fieldName;
    }
		                           
    // Sets form field name
    public void setName(String value)
    {
	fieldName = value;
    }

    // Returns form field default value
    public Object defaultValue()
    {
	return defaultFieldValue;
    }

    // Sets form field default value
    public void setDefaultValue(Object value)
    {
	defaultFieldValue = value;
    }
    
    // Returns true if the form field is read only or not
    public boolean readOnly()
    {
	return readOnlyFlag;
    }

    // Sets if the form field is read only or not
    public void setReadOnly(boolean value)
    {
	readOnlyFlag = value;
    }

    // Returns true if the form field is required or not
    public boolean required()
    {
	return requiredFlag;
    }
		                          
    // Sets if the form field is required or not
    public void setRequired(boolean value)
    {
	requiredFlag = value;
    }

    // Returns true if the form field is exported or not
    public boolean export()
    {
	return exportFlag;
    }

    // Sets if the form field is exported or not
    public void setExport(boolean value)
    {
	exportFlag = value;
    }

    // Gets form field tooltip text
    public String toolTip()
    {
	return toolTipText;
    }

    // Sets form field tooltip text
    public void setToolTip(String value)
    {
	toolTipText = value;
    }

    // Returns the form field style, creating it on first access
    public PdfFormFieldStyle style()
    {
	boolean bypass = PageElement.bypass;

	PdfFormFieldStyle currentStyle = fieldStyle;
			  
	if (!bypass)
	{
	    if (fieldStyle == null)
	    {
		fieldStyle = new PdfFormFieldStyle();
	    }

	    return fieldStyle;
	}

	return currentStyle;
    }

    // Sets the form field style
    public void setStyle(PdfFormFieldStyle value)
    {
	fieldStyle = value;
    }	

    // Gets the form field initial bounding rectangle
    public RectangleFloat boundingRectangle()
    {
	return boundingRect;
    }	
	
    // Sets the form field initial bounding rectangle
    public void setBoundingRectangle(RectangleFloat value)
    {
	boundingRect = value;
    }
		
    // Gets the form field flatten flag
    public boolean flatten()
    {
	return flattenFlag;
    }	

    // Sets the form field flatten flag
    public void setFlatten(boolean value)
    {
	flattenFlag = value;
    }

    static
    {
	char[] chars = "".toCharArray();
	int length = chars.length;
	int index = 0;

	// XOR-decodes the text with a five-value rotating key
	while (index < length)
	{
	    int key;
	    switch (index % 5)
	    {
		case 0:
		    key = 83;
		    break;
		case 1:
		    key = 36;
		    break;
		case 2:
		    key = 123;
		    break;
		case 3:
		    key = 104;
		    break;
		default:
		    key = 27;
		    break;
	    }

	    chars[index] = (char) (chars[index] ^ key);
	    index++;
	}

	errorText = new String(chars).intern();
    }
}
