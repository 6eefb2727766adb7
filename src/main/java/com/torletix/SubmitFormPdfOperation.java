/*
 * Turns a submit-form action's fields into their positions in the document's form field list,
 * stored with the action and its flags.
 */
package com.torletix;

import java.util.ArrayList;

class SubmitFormPdfOperation extends DocumentOperation
{
	//Properties
	int[] fieldIndexes;
	boolean isOpenAction = true;
	int fieldIndex = 0;
	PdfSubmitFormAction submitAction = null;

	//Constructor
	public SubmitFormPdfOperation(boolean isOpenAction, PdfSubmitFormAction submitAction, int fieldIndex, Document document)
	{
		this.opType = DocumentOpType.SetSubmitFormPdfAction;

		this.fieldIndexes = null;
		this.isOpenAction = isOpenAction;
		this.fieldIndex = fieldIndex;
		this.submitAction = submitAction;

		//find the field indexes
		int n = submitAction.fields() == null ? 0 : submitAction.fields().length;
		int k;

		ArrayList<Integer> fieldIndexList = new ArrayList<Integer>();
		for (int i = 0; i < n; ++i)
		{
			// A field missing from the form gives a negative index and is skipped, so fields [A,
			// X] with only A at position 2 give fieldIndexes [2]; null fields give an empty array.
			k = document.form().formFields.indexOf(submitAction.fields()[i]);
			if (k >= 0)
			{
				fieldIndexList.add(k);
			}
		}

		//get the indexes
		this.fieldIndexes = new int[fieldIndexList.size()];
		for (int j = 0; j < this.fieldIndexes.length; ++j)
		{
			this.fieldIndexes[j] = fieldIndexList.get(j);
		}
	}
}
