package com.torletix;

/**
* Allows you to specify an existing image (image stored in file/byte array) variable that will be inserted into PDF page/pages.
*/
public class ImageElement extends PageGraphicElement {
    /**
    * Location of the image left border on X axis.
    */
    private float xLocation;
    
    /**
    * Location of the image top border on Y axis.
    */
    private float yLocation;

    /**
    * Destination width of the image (default value is -1).
    */
    private float destWidth = -1;

    /**
    * Destination height of the image (default value is -1).
    */
    private float destHeight = -1;

    /**
    * The bytes of the image.
    */
    private byte[] imageData = null;

    /**
    * Image can be paginated to multiple pages.
    */
    private boolean paginate = true;

    /**
    * Flag to render multi-frame (animated) images.
    */
    private boolean renderMultiFrame = true;

    /**
    * Flag to render transparent images.
    */
    private boolean renderTransparentImage = true;

    /**
    * This flag specifies if to keep the image aspect ratio or not when the destination width and destination height properties are specified
    */
    private boolean keepAspectRatio = true;

    /**
    * This property specifies if to enlarge the image if the destination width and destination height properties are bigger than the original image dimensions
    */
    private boolean enlargeEnabled = true;

    /**
    * The insert new pages mode
    * (default value is false)
    */
    private boolean insertNewPagesMode = false;

    /**
    * Initializes an instance of Image element
    * @param x Location of the image left border on X axis
    * @param y Location of the image top border on Y axis
    * @param imageFilePath The image file path
    */
    public ImageElement(float x, float y, String imageFilePath) throws Exception {
        this(x, y, -1, -1, imageFilePath);
    }

    /**
    * Initializes an instance of Image element
    * @param x Location of the image left border on X axis
    * @param y Location of the image top border on Y axis
    * @param destinationWidth Destination width of the image
    * @param imageFilePath The image file path
    */
    public ImageElement(float x, float y, float destinationWidth, String imageFilePath) throws Exception {
        this(x, y, destinationWidth, -1, imageFilePath);
    }

    /**
    * Initializes an instance of Image element
    * @param x Location of the image left border on X axis
    * @param y Location of the image top border on Y axis
    * @param imageData The image
    */
    public ImageElement(float x, float y, byte[] imageData) {
        this(x, y, -1, -1, imageData);
    }

    /**
    * Initializes an instance of Image element
    * @param x Location of the image left border on X axis
    * @param y Location of the image top border on Y axis
    * @param destinationWidth Destination width of the image
    * @param imageData The image
    */
    public ImageElement(float x, float y, float destinationWidth, byte[] imageData) {
        this(x, y, destinationWidth, -1, imageData);
    }

    /**
    * Initializes an instance of Image element
    * @param x Location of the image left border on X axis
    * @param y Location of the image top border on Y axis
    * @param destinationWidth Destination width of the image
    * @param destinationHeight Destination height of the image
    * @param imageFilePath The image file path
    */
    public ImageElement(float x, float y, float destinationWidth, float destinationHeight, String imageFilePath) throws Exception {
        this(x, y, destinationWidth, destinationHeight, true, imageFilePath);
    }

    /**
    * Initializes an instance of Image element
    * @param x Location of the image left border on X axis
    * @param y Location of the image top border on Y axis
    * @param destinationWidth Destination width of the image
    * @param destinationHeight Destination height of the image
    * @param keepAspectRatio The flag which specifies if to keep the image aspect ratio or not
    * @param imageFilePath The image file path
    */
    public ImageElement(float x, float y, float destinationWidth, float destinationHeight, boolean keepAspectRatio, String imageFilePath) throws Exception {
        //  Inherited element type
        kind = ElementType.ImageElement;

        this.xLocation = x;
        this.yLocation = y;
        this.destWidth = destinationWidth;
        this.destHeight = destinationHeight;
        this.keepAspectRatio = keepAspectRatio;
        
        try
        {	
    		this.imageData = FileUtil.readFile(imageFilePath);
        }
        catch(Exception ex)
        {
        	throw new Exception(String.format(errorFormat, ex.getMessage()));
        }        
    }

    /**
    * Initializes an instance of Image element
    * @param x Location of the image left border on X axis
    * @param y Location of the image top border on Y axis
    * @param destinationWidth Destination width of the image
    * @param destinationHeight Destination height of the image
    * @param imageData The image
    */
    public ImageElement(float x, float y, float destinationWidth, float destinationHeight, byte[] imageData) {
        this(x, y, destinationWidth, destinationHeight, true, imageData);
    }

    /**
    * Initializes an instance of Image element
    * @param x Location of the image left border on X axis
    * @param y Location of the image top border on Y axis
    * @param destinationWidth Destination width of the image
    * @param destinationHeight Destination height of the image
    * @param keepAspectRatio The flag which specifies if to keep the image aspect ratio or not
    * @param imageData The image
    */
    public ImageElement(float x, float y, float destinationWidth, float destinationHeight, boolean keepAspectRatio, byte[] imageData) {
        //  Inherited element type
        kind = ElementType.ImageElement;

        this.xLocation = x;
        this.yLocation = y;
        this.destWidth = destinationWidth;
        this.destHeight = destinationHeight;
        this.keepAspectRatio = keepAspectRatio;
        this.imageData = imageData;
    }

    /**
    * Gets the location of the image left border on X axis
    */
    public float xLocation(){
        return xLocation;
    }

    /**
    * Sets the location of the image left border on X axis
    * @param x The location of the image left border on X axis
    */
    public void setXLocation(float x){
        xLocation = x;
    }

    /**
    * Gets the location of the image top border on Y axis
    */
    public float yLocation(){
        return yLocation;
    }

    /**
    * Sets the location of the image top border on Y axis
    * @param y The location of the image top border on Y axis
    */
    public void setYLocation(float y){
        yLocation = y;
    }

    /**
    * Gets the destination width of the image
    */
    public float destWidth(){
        return destWidth;
    }
    
    /**
    * Sets the destination width of the image
    * @param value The destination width of the image
    */
    public void setDestWidth(float value){
        destWidth = value;
    }

    /**
    * Gets the destination height of the image
    */
    public float destHeight(){
        return destHeight;
    }

    /**
    * Sets the destination height of the image
    * @param value The destination height of the image
    */
    public void setDestHeight(float value){
        destHeight = value;
    }

    /**
    * Gets the flag that determines if the image can be paginated to multiple pages
    * (default value is true)
    */
    public boolean paginate(){
        return paginate;
    }

    /**
    * Sets the flag that determines if the image can be paginated to multiple pages
    * (default value is true)
    * @param value The flag that determines if the image can be paginated to multiple pages or not
    */
    public void setPaginate(boolean value){
        paginate = value;
    }

    /**
    * Gets the insert new pages mode
    * (default value is false)
    */
    public boolean insertNewPagesMode(){
    	return insertNewPagesMode;
    }
    
    /**
    * Setting this will enable insert new pages mode
    * @param value The flag that determines if to use insert new pages mode or not
    */
    public void setInsertNewPagesMode(boolean value){
    	insertNewPagesMode = value;
    }
    
    /**
    * Gets the flag to render multi-frame (animated) images
    * (default value is true)
    */
    public boolean renderMultiFrame(){
        return renderMultiFrame;
    }

    /**
    * Sets the flag to render multi-frame (animated) images
    * (default value is true)
    * @param value The flag to render multi-frame images
    */
    public void setRenderMultiFrame(boolean value){
        renderMultiFrame = value;
    }

    /**
    * Gets the flag to render transparent images
    * (default value is true)
    */
    public boolean renderTransparentImage(){
        return renderTransparentImage;
    }

    /**
    * Sets the flag to render transparent images
    * (default value is true)
    * @param value The flag to render transparent images
    */
    public void setRenderTransparentImage(boolean value){
        renderTransparentImage = value;
    }

    /**
    * Gets the flag specifying if to keep the image aspect ratio or not when resizing is set
    * (default value is true)
    */
    public boolean keepAspectRatio(){
        return keepAspectRatio;
    }

    /**
    * Sets the flag specifying if to keep the image aspect ratio or not when resizing is set
    * (default value is true)
    * @param value The flag specifying if to keep the image aspect ratio or not when resizing is set
    */
    public void setKeepAspectRatio(boolean value){
        keepAspectRatio = value;
    }

    /**
    * Gets the flag specifying if to enlarge the image or not when resizing to bigger dimensions is set
    * (default value is true)
    */
    public boolean enlargeEnabled(){
        return enlargeEnabled;
    }

    /**
    * Sets the flag specifying if to enlarge the image or not when resizing to bigger dimensions is set
    * (default value is true)
    * @param value The flag specifying if to enlarge the image or not when resizing to bigger dimensions is set
    */
    public void setEnlargeEnabled(boolean value){
        enlargeEnabled = value;
    }

    /**
    * Gets the image
    */
    public byte[] imageData(){
        return imageData;
    }

    private static final String errorFormat;
    static { 
        errorFormat = decode("");
    }

    // XOR-decodes an embedded string with a five-key cycle
    private static String decode(String string) {
        char[] charArray = string.toCharArray();
        int counter = 0;
        while (counter < charArray.length) {
            char key;
            switch (counter % 5) {
              case 0:
                  key = 26;
                  break;
              case 1:
                  key = 122;
                  break;
              case 2:
                  key = 24;
                  break;
              case 3:
                  key = 100;
                  break;
              default:
                  key = 70;
                  break;
            }
            charArray[counter] = (char) (charArray[counter] ^ key);
            counter++;
        }
        return new String(charArray).intern();
    }
}
