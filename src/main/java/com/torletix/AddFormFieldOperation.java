/*
 * Records an add-form-field operation, holding the page, the field and its placement: a flow flag
 * plus left and top values, each paired with flags for adjusting position and size. The field's
 * type and the page's index are copied into their own fields when field and page are given.
 */
package com.torletix;

class AddFormFieldOperation extends DocumentOperation
{
	int pageIndex = 0;
	PdfPage page = null;
	PdfFormField field=null;
	FormFieldType fieldType = FormFieldType.None;
	
	boolean flow = false;
	float left = 0;
	boolean adjustLeft = true;
	boolean adjustWidth = true;
	float top = 0;
	boolean adjustTop = true;
	boolean adjustHeight = true;	
	
	public AddFormFieldOperation(PdfPage page, PdfFormField field,
			boolean flow, float left, boolean adjustLeft,
			boolean adjustWidth, float top, boolean adjustTop,
			boolean adjustHeight)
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
		this.flow = flow;
		this.left = left;
		this.adjustLeft = adjustLeft;
		this.adjustWidth = adjustWidth;
		this.top = top;
		this.adjustTop = adjustTop;
		this.adjustHeight = adjustHeight;
	}
	

}
