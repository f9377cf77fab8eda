/*
 * Builds a fixed list of text presets for two-text templates and publishes it through a static
 * list. Each TextModel gets an int followed by two groups of the same six values: a label, a
 * number, a hex colour string, two more numbers and a font path under fonts/. Entries are read by
 * list position, so their order matters.
 */
package com.video.mynamepic.dimens;

import com.video.mynamepic.model.TextModel;

import java.util.ArrayList;

/**
 * Each construction replaces the static list with a fresh 20-entry one, so models is null until
 * the first instance is made.
 */
public class Alvina_TextDimensions {
      public static ArrayList<TextModel>models;
      public Alvina_TextDimensions(){
          models = new ArrayList<>();
          // Text presets, one entry per template
          models.add(new TextModel(2,"His\n Name \nHere ",23,"#ff0000",200,510,"fonts/Yesteryear-Regular.ttf","Her\n Name \nHere",23,"#ff0000",470,510,"fonts/Yesteryear-Regular.ttf"));
          models.add(new TextModel(2,"His Name",30,"#6dcff6",260,350,"fonts/font2.ttf","Her Name",30,"#6dcff6",310,700,"fonts/font2.ttf"));
          models.add(new TextModel(3,"His Name",21,"#fff568",320,400,"fonts/font15.ttf","Her Name",21,"#fff568",360,560,"fonts/font15.ttf"));
          models.add(new TextModel(4,"His Name",25,"#4b0049",100,180,"fonts/font3.ttf","Her Name",25,"#4b0049",180,500,"fonts/font3.ttf"));
          // Here the first label is "Her Name" and the second "His Name", the reverse of the
          // earlier entries; positions 8, 10 and 15 do the same.
          models.add(new TextModel(5,"Her Name",27,"#ffffff",54,900,"fonts/font4.ttf","His Name",27,"#ffffff",580,720,"fonts/font4.ttf"));
          models.add(new TextModel(6,"His Name",20,"#000000",70,940,"fonts/font5.ttf","Her Name",20,"#000000",100,1070,"fonts/font5.ttf"));
          // One of two entries whose second label is empty; its second group still carries its
          // other five values.
          models.add(new TextModel(7,"Youe Name Here",40,"#000000",220,130,"fonts/font6.ttf","",30,"#000000",440,450,"fonts/font6.ttf"));
          models.add(new TextModel(8,"His Name",25,"#000000",150,770,"fonts/font7.ttf","Her Name",25,"#000000",450,770,"fonts/font7.ttf"));
          models.add(new TextModel(9,"Her \n Name",30,"#ffffff",200,900,"fonts/font8.ttf","His \n Name",30,"#ffffff",410,900,"fonts/font8.ttf"));
          // Tenth entry, at position 9, yet its leading int is 2, so the leading int does not
          // track the list position in every entry.
          models.add(new TextModel(2,"His Name",22,"#790000",330,450,"fonts/PRISTINA.TTF","Her Name",22,"#790000",330,650,"fonts/PRISTINA.TTF"));
          models.add(new TextModel(11,"Her\n Name",27,"#ffffff",180,550,"fonts/font10.ttf","His\n Name",27,"#ffffff",550,600,"fonts/font10.ttf"));
          models.add(new TextModel(12,"His Name",13,"#32004b",500,300,"fonts/font11.ttf","Her Name",13,"#32004b",500,500,"fonts/font11.ttf"));
          models.add(new TextModel(13,"Your Name\nHere",30,"#9a0220",270,730,"fonts/font12.ttf","",25,"#9a0220",205,480,"fonts/font12.ttf"));
          models.add(new TextModel(14,"His Name",30,"#d19d75",275,250,"fonts/font13.ttf","Her Name",30,"#d19d75",275,875,"fonts/font13.ttf"));
          models.add(new TextModel(15,"His\n Name",30,"#ffffff",200,850,"fonts/font14.ttf","Her \nName",30,"#ffffff",500,850,"fonts/font14.ttf"));
          models.add(new TextModel(16,"Her\n Name",27,"#000000",240,650,"fonts/font16.ttf","His\n Name",27,"#000000",580,600,"fonts/font16.ttf"));
          models.add(new TextModel(17,"His Name",20,"#ffffff",105,830,"fonts/Friendsdavinci_demo.ttf","Her Name",20,"#ffffff",120,1030,"fonts/Friendsdavinci_demo.ttf"));
          // The first label holds two spaces between words, and the two labels differ in their
          // first number (30 against 25).
          models.add(new TextModel(18,"His  Name",30,"#000000",150,760,"fonts/font18.ttf","Her name",25,"#000000",500,480,"fonts/font18.ttf"));
          models.add(new TextModel(19,"His Name",30,"#ffffff",275,250,"fonts/font19.ttf","Her Name",30,"#ffffff",275,875,"fonts/font19.ttf"));
          models.add(new TextModel(20,"His\n Name",30,"#ffffff",110,800,"fonts/font20.ttf","Her \nName",30,"#ffffff",350,800,"fonts/font20.ttf"));
      }
}
