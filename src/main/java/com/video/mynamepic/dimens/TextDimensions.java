/*
 * Builds a second fixed list of 44 text presets, using the same thirteen-value TextModel layout as
 * Alvina_TextDimensions. Every entry starts with the int 2. Most entries have an empty second
 * label, leaving one visible text. The nine entries with "His"/"Her" second labels fill both.
 */
package com.video.mynamepic.dimens;

import com.video.mynamepic.model.TextModel;

import java.util.ArrayList;

/**
 * The constructor assigns a new list to the static field each time, so models is null before the
 * first instance, and a list a caller kept from an earlier instance is no longer the one models
 * points to.
 */
public class TextDimensions {
      public static ArrayList<TextModel>models;
      public TextDimensions(){
          models = new ArrayList<>();
          // Text presets, one entry per template
          models.add(new TextModel(2,"Your Name \n Here",27,"#ffffff",270,350,"fonts/font1.ttf","",20,"#ffffff",341,776,"fonts/font1.ttf"));
          // Same values as the entry at position 8, and the same as position 17 apart from the
          // first colour.
          models.add(new TextModel(2,"Your Name \n Here",35,"#32004b",250,650,"fonts/HeartExplosion.otf","",20,"#32004b",295,569,"fonts/HeartExplosion.otf"));
          // First of the nine entries that also have a second label.
          models.add(new TextModel(2,"His \nName",20,"#ffffff",250,150,"fonts/font4.ttf","Her \nName",20,"#ffffff",450,150,"fonts/font4.ttf"));
          // Differs from the next entry only in its two font paths.
          models.add(new TextModel(2,"Your Name \nHere ",27,"#263238",300,1000,"fonts/font4.ttf","",14,"#263238",296,540,"fonts/font4.ttf"));
          models.add(new TextModel(2,"Your Name \nHere ",27,"#263238",300,1000,"fonts/font1.ttf","",14,"#263238",296,540,"fonts/font1.ttf"));
          models.add(new TextModel(2,"Your Name \n Here",25,"#0f4f8e",130,1000,"fonts/font12.ttf","",15,"#0f4f8e",146,1016,"fonts/font12.ttf"));
          // The next entry repeats these numbers with a black first colour and font20.
          models.add(new TextModel(2,"Your Name Here",25,"#ffffff",80,400,"fonts/font7.ttf","",17,"#ffffff",359,453,"fonts/font7.ttf"));
          models.add(new TextModel(2,"Your Name Here",25,"#000000",80,400,"fonts/font20.ttf","",17,"#ffffff",359,453,"fonts/font20.ttf"));
          models.add(new TextModel(2,"Your Name \n Here",35,"#32004b",250,650,"fonts/HeartExplosion.otf","",20,"#32004b",295,569,"fonts/HeartExplosion.otf"));
          // The first colour is black while the second is white, so the two texts need not share a
          // colour.
          models.add(new TextModel(2,"Your Name  \nHere",20,"#000000",250,150,"fonts/font4.ttf","",20,"#ffffff",450,150,"fonts/font4.ttf"));
          models.add(new TextModel(2,"His Name ",21,"#ffffff",100,600,"fonts/font4.ttf","",21,"#790000",270,850,"fonts/font4.ttf"));
          models.add(new TextModel(2,"Her \nName ",21,"#000000",270,900,"fonts/font5.ttf","",21,"#ffffff",150,600,"fonts/font5.ttf"));
          models.add(new TextModel(2,"His Name",30,"#000000",275,250,"fonts/font6.ttf","",30,"#d19d75",275,875,"fonts/font6.ttf"));
          // Positions 13, 14 and 16 hold identical values.
          models.add(new TextModel(2,"Her Name",27,"#000000",54,900,"fonts/font8.ttf","",27,"#ffffff",580,720,"fonts/font8.ttf"));
          models.add(new TextModel(2,"Her Name",27,"#000000",54,900,"fonts/font8.ttf","",27,"#ffffff",580,720,"fonts/font8.ttf"));
          models.add(new TextModel(2,"your Name \nHere",27,"#000000",180,310,"fonts/font7.ttf","",25,"#ffffff",291,718,"fonts/font7.ttf"));
          models.add(new TextModel(2,"Her Name",27,"#000000",54,900,"fonts/font8.ttf","",27,"#ffffff",580,720,"fonts/font8.ttf"));
          models.add(new TextModel(2,"Your Name \n Here",35,"#000000",250,650,"fonts/HeartExplosion.otf","",20,"#32004b",295,569,"fonts/HeartExplosion.otf"));
          models.add(new TextModel(2,"His Name",40,"#000000",150,300,"fonts/font10.ttf","",40,"#ffffff",130,800,"fonts/font10.ttf"));
          models.add(new TextModel(2,"Your Name Here",28,"#fc4a46",340,650,"fonts/font14.ttf","",27,"#ffc107",217,933,"fonts/font14.ttf"));
          models.add(new TextModel(2,"Your Name \nHere",20,"#ffffff",260,550,"fonts/font15.ttf","",18,"#ffffff",270,544,"fonts/font15.ttf"));
          // Same labels, numbers and colours as position 2 of Alvina_TextDimensions, with font16
          // instead of font15 and a leading 2 instead of 3.
          models.add(new TextModel(2,"His Name",21,"#fff568",320,400,"fonts/font16.ttf","Her Name",21,"#fff568",360,560,"fonts/font16.ttf"));
          models.add(new TextModel(2,"Your Name \n Here",20,"#000000",400,650,"fonts/font17.ttf","",20,"#000000",305,847,"fonts/font17.ttf"));
          models.add(new TextModel(2,"His Name",37,"#ffffff",300,550,"fonts/font18.ttf","Her Name",37,"#ffffff",300,850,"fonts/font18.ttf"));
          // Same labels, numbers and colours as position 12 of Alvina_TextDimensions, with font19
          // instead of font12.
          models.add(new TextModel(2,"Your Name\nHere",30,"#9a0220",270,730,"fonts/font19.ttf","",25,"#9a0220",205,480,"fonts/font19.ttf"));
          models.add(new TextModel(2,"His\n Name",22,"#3e2723",200,600,"fonts/font21.ttf","Her\n Name",22,"#3e2723",350,850,"fonts/font21.ttf"));
          models.add(new TextModel(2,"His \nName",28,"#ffffff",300,785,"fonts/font22.ttf","Her \nName",28,"#ffffff",575,785,"fonts/font22.ttf"));
          models.add(new TextModel(2,"Her Name",25,"#000000",80,700,"fonts/font23.ttf","His Name",25,"#000000",500,850,"fonts/font23.ttf"));
          models.add(new TextModel(2,"Your Name\nHere",30,"#000000",350,550,"fonts/font24.ttf","",30,"#000000",316,511,"fonts/font24.ttf"));
          models.add(new TextModel(2,"Your Name \n Here",35,"#000000",375,180,"fonts/font25.ttf","",27,"#000000",466,695,"fonts/font25.ttf"));
          models.add(new TextModel(2,"His\n Name",35,"#000000",200,950,"fonts/font26.ttf","Her\n Name",35,"#000000",500,950,"fonts/font26.ttf"));
          models.add(new TextModel(2,"Your Name Here",25,"#d50000",180,1020,"fonts/font27.ttf","",30,"#d50000",237,836,"fonts/font27.ttf"));
          models.add(new TextModel(2,"Your Name \nHere",25,"#0d004c",440,1000,"fonts/font28.ttf","",25,"#0d004c",440,610,"fonts/font28.ttf"));
          models.add(new TextModel(2,"Your Name \nHere",23,"#004d40",350,500,"fonts/font29.ttf","",23,"#004d40",425,740,"fonts/font29.ttf"));
          models.add(new TextModel(2,"Your Name\nHere",30,"#ffffff",300,600,"fonts/font30.ttf","",30,"#ffffff",308,1155,"fonts/font30.ttf"));
          // Three-line label; its second group's second number, 100, is the smallest in that
          // column of the list.
          models.add(new TextModel(2,"Your \n Name\n Here",20,"#000000",330,950,"fonts/font31.ttf","",20,"#000000",360,100,"fonts/font31.ttf"));
          models.add(new TextModel(2,"Your Name\n Here",25,"#000000",250,800,"fonts/font32.ttf","",35,"#000000",220,270,"fonts/font32.ttf"));
          models.add(new TextModel(2,"Your Name \n Here",25,"#000000",250,600,"fonts/font33.ttf","",27,"#000000",330,581,"fonts/font33.ttf"));
          // Its first group's two numbers, 40 and 60, are the lowest pair among the first groups.
          models.add(new TextModel(2,"Write\n Your\n Name",25,"#000000",40,60,"fonts/font34.ttf","",30,"#000000",221,640,"fonts/font34.ttf"));
          models.add(new TextModel(2,"His Name",25,"#ffffff",170,250,"fonts/font35.ttf","Her Name",25,"#ffffff",500,759,"fonts/font35.ttf"));
          models.add(new TextModel(2,"Your \n Name\n Here",25,"#263238",630,400,"fonts/font36.ttf","",25,"#263238",80,990,"fonts/font36.ttf"));
          models.add(new TextModel(2,"Your Name Here",30,"#ffffff",630,1100,"fonts/font37.ttf","",25,"#ffffff",220,660,"fonts/font37.ttf"));
          models.add(new TextModel(2,"Your \n Name \n Here",30,"#ffffff",150,450,"fonts/font38.ttf","",30,"#ffffff",250,392,"fonts/font38.ttf"));
          // Last entry, position 43; it matches position 1 of Alvina_TextDimensions except for the
          // font and one number (590 against 310).
          models.add(new TextModel(2,"His Name",30,"#6dcff6",260,350,"fonts/font40.ttf","Her Name",30,"#6dcff6",590,700,"fonts/font40.ttf"));
      }
}
