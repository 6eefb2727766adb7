package com.torletix;

class AddFormFieldOperation extends DocumentOperation
{
	int pageIndex = 0;
	PdfPage page = null;
	PdfFormField field=null;
	FormFieldType fieldType = FormFieldType.None;
	
	boolean required = false;
	float borderWidth = 0;
	boolean visible = true;
	boolean noExport = true;
	float fontSize = 0;
	boolean multiline = true;
	boolean printable = true;	
	
	public AddFormFieldOperation(PdfPage page, PdfFormField field,
			boolean required, float borderWidth, boolean visible,
			boolean noExport, float fontSize, boolean multiline,
			boolean printable)
	{
		super();
		
		opType = DocumentOpType.AddFormField;
		if (PageElement.bypass|field != null)
		{
			fieldType = field.fieldType;
		}
		
		if (PageElement.bypass|page != null)
		{
			pageIndex = page.index();
		}
		this.page=page;
		this.field=field;
		this.required = required;
		this.borderWidth = borderWidth;
		this.visible = visible;
		this.noExport = noExport;
		this.fontSize = fontSize;
		this.multiline = multiline;
		this.printable = printable;
	}
	

}
