package com.torletix;

import java.util.ArrayList;

class SubmitFormPdfOperation extends DocumentOperation
{
	//Properties
	int[] fieldIndexes;
	boolean includeAll = true;
	int formIndex = 0;
	PdfSubmitFormAction submitAction = null;

	//Constructor
	public SubmitFormPdfOperation(boolean includeAll, PdfSubmitFormAction submitAction, int formIndex, Document document)
	{
		this.opType = DocumentOpType.SetSubmitFormPdfAction;

		this.fieldIndexes = null;
		this.includeAll = includeAll;
		this.formIndex = formIndex;
		this.submitAction = submitAction;

		//find the field indexes
		int n = submitAction.fields() == null ? 0 : submitAction.fields().length;
		int k;

		ArrayList ol = new ArrayList();
		for (int i = 0; i < n; ++i)
		{
			k = document.form().formFields.indexOf(submitAction.fields()[i]);
			if (k >= 0)
			{
				ol.add(k);
			}
		}

		//get the indexes
		this.fieldIndexes = new int[ol.size()];
		for (int j = 0; j < this.fieldIndexes.length; ++j)
		{
			this.fieldIndexes[j] = (Integer)ol.get(j);
		}
	}
}
