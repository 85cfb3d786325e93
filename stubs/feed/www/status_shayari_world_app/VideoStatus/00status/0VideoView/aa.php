<!DOCTYPE html>
<!-- Stand-in for the feed's video player page: plays the video named by ?packagename=<mp4 URL> -->
<html><body style="margin:0">
<video id="player" autoplay controls style="width:100%"></video>
<script>document.getElementById('player').src = location.search.replace(/^\?packagename=/, '');</script>
</body></html>
