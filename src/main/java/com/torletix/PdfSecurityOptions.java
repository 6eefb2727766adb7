package com.torletix;

public class PdfSecurityOptions {
	private boolean canAssemble = true;
	private boolean canCopy = true;
	private boolean canEditAnnotations = true;
	private boolean canEditContent = true;
	private boolean canFillFormFields = true;
	private boolean canPrint = true;
	
	private EncryptionKeySize keySize = EncryptionKeySize.EncryptKey128Bit;
	private String ownerPassword = "";
	private String userPassword = "";

	/**
	* Gets a value indicating if assembling of the document is allowed
	* @return 
	*/
	public boolean canAssembleDocument() { 
		return canAssemble; 
	}
	    
	/**
	* Sets a value indicating if assembling of the document is allowed
	* @param canAssemble The value to set
	*/
	public void setCanAssembleDocument(boolean canAssemble) { 
		this.canAssemble = canAssemble; 
	}
	
	/**
	* Gets a value indicating if the content copying is allowed
	* @return
	*/
	public boolean canCopyContent() { 
		return canCopy; 
	}
	    
	/**
	* Sets a value indicating if the content copying is allowed
	* @param canCopy The value to set
	*/
	public void setCanCopyContent(boolean canCopy) { 
		this.canCopy = canCopy; 
	}
	    
	/**
	* Gets a value indicating if editing of the annotations is allowed
	* @return
	*/
	public boolean canEditAnnotations() { 
		return canEditAnnotations; 
	}
	    
	/**
	* Sets a value indicating if editing of the annotations is allowed
	* @param canEditAnnotations The value to set
	*/
	public void setCanEditAnnotations(boolean canEditAnnotations) { 
		this.canEditAnnotations = canEditAnnotations; 
	}
	    
	/**
	* Gets a value indicating if editing of the content is allowed
	* @return
	*/
	public boolean canEditContent() { 
		return canEditContent; 
	}
	    
	/**
	* Sets a value indicating if editing of the content is allowed
	* @param canEditContent The value to set
	*/
	public void setCanEditContent(boolean canEditContent) { 
		this.canEditContent = canEditContent; 
	}
	    
	/**
	* Gets a value indicating if the form filling is allowed
	* @return
	*/
	public boolean canFillFormFields() { 
		return canFillFormFields; 
	}
	    
	/**
	* Sets a value indicating if the form filling is allowed
	* @param canFillFormFields The value to set
	*/
	public void setCanFillFormFields(boolean canFillFormFields) { 
		this.canFillFormFields = canFillFormFields; 
	}
	    
	/**
	* Gets a value indicating if printing the document is allowed
	* @return
	*/
	public boolean canPrint() { 
		return canPrint; 
	}
	    
	/**
	* Sets a value indicating if printing the document is allowed
	* @param canPrint The value to set
	*/
	public void setCanPrint(boolean canPrint) { 
		this.canPrint = canPrint; 
	}
	    
	/**
	* Gets the encryption key size
	* @return
	*/
	public EncryptionKeySize keySize() { 
		return keySize; 
	}
	    
	/**
	* Sets the encryption key size
	* @param keySize The value to set
	*/
	public void setKeySize(EncryptionKeySize keySize) {
		this.keySize = keySize; 
	}
	    
	/**
	* Gets the owner password
	* @return
	*/
	public String ownerPassword() { 
		return ownerPassword; 
	}
	    
	/**
	* Sets the owner password
	* @param ownerPassword The value to set
	*/
	public void setOwnerPassword(String ownerPassword) { 
		this.ownerPassword = ownerPassword; 
	}
	    
	/**
	* Gets the user password
	* @return
	*/
	public String userPassword() { 
		return userPassword;
	}
	    
	/**
	* Sets the user password
	* @param userPassword The value to set
	*/
	public void setUserPassword(String userPassword) { 
		this.userPassword = userPassword;
	}
}
