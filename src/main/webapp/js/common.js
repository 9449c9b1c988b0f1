// Script shared by the screens of the layout. The layout sets contextPath before loading it.

// A name that starts with a letter and holds only letters, digits, periods, hyphens and underscores.
var aGrammar_userid = /^[A-Za-z][A-Za-z0-9._-]*$/;

// True once the user has changed a field of the page.
var pageDirty = false;

function checkGrammarByRegexp(grammar, value) {
    return grammar.test(value);
}

function setPageDirty() {
    pageDirty = true;
}

function doSubmit(n) {
    pageDirty = false;
    document.forms[n].submit();
}

// Goes to url, a path from the web app's root; on a changed page only when the user agrees.
function jumpMenu(url) {
    if (pageDirty && !confirm('Leave this page? What you typed will be lost.')) {
        return;
    }
    window.location.href = contextPath + url;
}
