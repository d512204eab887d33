#!/bin/sh
set -e
mvn -q test-compile
rm -rf target/res && cp -r src/main/res target/res
awk -F'[ .=;]+' '/class /{t=$6}/ int /&&t!~/^(color|xml)$/{print "<public type=\""t"\" name=\""$5"\" id=\""$6"\"/>";if(t=="id")print "<item type=\"id\" name=\""$5"\"/>"}BEGIN{print "<resources>"}END{print "</resources>"}' src/main/java/com/sellerex/books23369/R.java >target/res/values/public.xml
M=~/.m2/repository
aapt p -f -M src/main/AndroidManifest.xml -S target/res -I $(ls $M/org/robolectric/android-all/14-*/*.jar) -F target/app.ap_
unzip -p $(ls $M/androidx/test/monitor/*/*.aar | tail -1) classes.jar | (cd target/test-classes && jar x)
mvn test
