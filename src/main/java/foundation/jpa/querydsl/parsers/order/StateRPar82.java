/*
 * Handles the parser state entered after ')' completes a Token '(' Expression form, reducing it
 * through the factory's is4. Each accepted lookahead (')', OR, AND, comma, plus, minus, star, Sl,
 * '%' and dot) triggers the same steps. The code follows getPrev three times to reach the Token
 * and builds an expression from the four nodes, then passes it to visitAtomicExpressionOfAny on
 * the state beneath the Token. Finally it forwards the unconsumed lookahead to the state that call
 * returns. stack() reports those four nodes for inspection.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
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

// Reduces Token '(' Expression ')' into an atomic expression via is4 before passing the symbol on.
public class StateRPar82 extends StackState<RPar, StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>>> {

    /**
     * prev must be Expression over '(' over Token. Every reduction below descends exactly three
     * links, and the declared types stop a shorter chain from being passed.
     */
    public StateRPar82(OrderRules factory, RPar node, StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> prev) {
        super(factory,node,prev);
    }

    /**
     * On ')', for a stack ending T ( E ) with ')' still pending, the four top nodes become one
     * atomic expression. The pending ')' then reaches the goto state, which may close an enclosing
     * form the same way.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        // Each getPrev is typed to the next link's shape: Expression, then '(' and then Token.
        final StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> stackState=getPrev();
        final StackState<LPar,StackState<Token,? extends State>> stackState0=stackState.getPrev();
        final StackState<Token,? extends State> stackState1=stackState0.getPrev();
        // The state under the Token is where parsing resumes once the four symbols are replaced by
        // one nonterminal.
        final State prevState=stackState1.getPrev();
        // The nodes are passed deepest first, which is the order the rule reads them. Changing
        // that order would hand is4 its arguments in the wrong positions.
        return prevState.visitAtomicExpressionOfAny(
            getFactory().is4(
                stackState1.getNode(),
                stackState0.getNode(),
                stackState.getNode(),
                getNode()
            )
        ).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        // The walk is repeated per method, because nothing is cached between calls.
        final StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> stackState=getPrev();
        final StackState<LPar,StackState<Token,? extends State>> stackState0=stackState.getPrev();
        final StackState<Token,? extends State> stackState1=stackState0.getPrev();
        final State prevState=stackState1.getPrev();
        return prevState.visitAtomicExpressionOfAny(
            getFactory().is4(
                stackState1.getNode(),
                stackState0.getNode(),
                stackState.getNode(),
                getNode()
            )
        ).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        // Legality of AND after the reduced form is judged by the goto state. This method does not
        // check it.
        final StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> stackState=getPrev();
        final StackState<LPar,StackState<Token,? extends State>> stackState0=stackState.getPrev();
        final StackState<Token,? extends State> stackState1=stackState0.getPrev();
        final State prevState=stackState1.getPrev();
        return prevState.visitAtomicExpressionOfAny(
            getFactory().is4(
                stackState1.getNode(),
                stackState0.getNode(),
                stackState.getNode(),
                getNode()
            )
        ).visitAnd(symbol);
    }

    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        // is4 runs before visitComma, so the factory call happens even when the replayed comma
        // then throws.
        final StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> stackState=getPrev();
        final StackState<LPar,StackState<Token,? extends State>> stackState0=stackState.getPrev();
        final StackState<Token,? extends State> stackState1=stackState0.getPrev();
        final State prevState=stackState1.getPrev();
        return prevState.visitAtomicExpressionOfAny(
            getFactory().is4(
                stackState1.getNode(),
                stackState0.getNode(),
                stackState.getNode(),
                getNode()
            )
        ).visitComma(symbol);
    }

    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        // Only the replay call distinguishes this method. The reduction and goto are identical
        // across all overrides.
        final StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> stackState=getPrev();
        final StackState<LPar,StackState<Token,? extends State>> stackState0=stackState.getPrev();
        final StackState<Token,? extends State> stackState1=stackState0.getPrev();
        final State prevState=stackState1.getPrev();
        return prevState.visitAtomicExpressionOfAny(
            getFactory().is4(
                stackState1.getNode(),
                stackState0.getNode(),
                stackState.getNode(),
                getNode()
            )
        ).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        // The visit of the minus follows the goto, never this state, so this state does not check
        // minus itself.
        final StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> stackState=getPrev();
        final StackState<LPar,StackState<Token,? extends State>> stackState0=stackState.getPrev();
        final StackState<Token,? extends State> stackState1=stackState0.getPrev();
        final State prevState=stackState1.getPrev();
        return prevState.visitAtomicExpressionOfAny(
            getFactory().is4(
                stackState1.getNode(),
                stackState0.getNode(),
                stackState.getNode(),
                getNode()
            )
        ).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        // The star is forwarded unchanged, and the returned State is whatever the goto state's
        // visitStar yields.
        final StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> stackState=getPrev();
        final StackState<LPar,StackState<Token,? extends State>> stackState0=stackState.getPrev();
        final StackState<Token,? extends State> stackState1=stackState0.getPrev();
        final State prevState=stackState1.getPrev();
        return prevState.visitAtomicExpressionOfAny(
            getFactory().is4(
                stackState1.getNode(),
                stackState0.getNode(),
                stackState.getNode(),
                getNode()
            )
        ).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        // As with the other operators, Sl is not consumed here.
        final StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> stackState=getPrev();
        final StackState<LPar,StackState<Token,? extends State>> stackState0=stackState.getPrev();
        final StackState<Token,? extends State> stackState1=stackState0.getPrev();
        final State prevState=stackState1.getPrev();
        return prevState.visitAtomicExpressionOfAny(
            getFactory().is4(
                stackState1.getNode(),
                stackState0.getNode(),
                stackState.getNode(),
                getNode()
            )
        ).visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        // '%' is a Token tagged by @Named, and it is forwarded through the same visitToken$$$$$
        // method.
        final StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> stackState=getPrev();
        final StackState<LPar,StackState<Token,? extends State>> stackState0=stackState.getPrev();
        final StackState<Token,? extends State> stackState1=stackState0.getPrev();
        final State prevState=stackState1.getPrev();
        return prevState.visitAtomicExpressionOfAny(
            getFactory().is4(
                stackState1.getNode(),
                stackState0.getNode(),
                stackState.getNode(),
                getNode()
            )
        ).visitToken$$$$$(symbol);
    }

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        // Dot is the last lookahead with a reduction here. Others use the inherited behaviour.
        final StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> stackState=getPrev();
        final StackState<LPar,StackState<Token,? extends State>> stackState0=stackState.getPrev();
        final StackState<Token,? extends State> stackState1=stackState0.getPrev();
        final State prevState=stackState1.getPrev();
        return prevState.visitAtomicExpressionOfAny(
            getFactory().is4(
                stackState1.getNode(),
                stackState0.getNode(),
                stackState.getNode(),
                getNode()
            )
        ).visitDot(symbol);
    }

    /**
     * Lists Token, '(' Expression and ')' bottom to top, the same order given to is4. The list is
     * fixed-size.
     */
    public List<Object> stack() {
        final StackState<Expression<?>,StackState<LPar,StackState<Token,? extends State>>> stackState=getPrev();
        final StackState<LPar,StackState<Token,? extends State>> stackState0=stackState.getPrev();
        final StackState<Token,? extends State> stackState1=stackState0.getPrev();
        return Arrays.asList(
            stackState1.getNode(),
            stackState0.getNode(),
            stackState.getNode(),
            getNode()
        );
    }
}
