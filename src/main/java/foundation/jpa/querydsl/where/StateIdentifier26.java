/*
 * Identifier state whose reduce lookaheads are ')', 'or', 'and', the arithmetic operators, '%' and
 * '.'. For each one it converts the identifier with the factory's is method, passes the result to
 * prev.visitObject and forwards the symbol to the resulting state. Compared with StateIdentifier2,
 * this class has no comparison, 'is', 'in', 'not' or '~' handlers, and a following '(' shifts to
 * StateLPar20.
 */
package foundation.jpa.querydsl.where;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

public class StateIdentifier26 extends StackState<Identifier, State> {
    public StateIdentifier26(QueryFactory factory, Identifier node, State prev) {
        super(factory, node, prev);
    }

    /**
     * Reducing first means the ')' is matched by the state produced by prev.visitObject, which
     * already holds the identifier as an Object.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(this.getNode()))
                .visitRPar(symbol);
    }

    /**
     * Neither Or nor And is applied here. Each is resolved by the state reached after the Object
     * goto, just like the arithmetic operators below.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(this.getNode()))
                .visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(this.getNode()))
                .visitAnd(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(this.getNode()))
                .visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(this.getNode()))
                .visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(this.getNode()))
                .visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(this.getNode()))
                .visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(this.getNode()))
                .visitToken(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        State prev = getPrev();
        return prev.visitObject(getFactory().is(this.getNode()))
                .visitDot(symbol);
    }

    @Override
    public State visitLPar(LPar symbol) {
        return new StateLPar20(getFactory(), symbol, this);
    }

    public List<Object> stack() {
        return Arrays.asList(this.getNode());
    }
}
